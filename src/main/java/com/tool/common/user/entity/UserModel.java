/*
 * Holds the signed-in user's fields with getters and setters. UserManager reads the id and client
 * id, and a non-empty client id is what marks the user as authenticated there.
 */
package com.tool.common.user.entity;

import com.tool.common.entity.response.ProguardKeep;

/** The signed-in user (op 8004, and LoginInfo.userInfo). */
public class UserModel implements ProguardKeep {
    private String id;
    private String clientId;
    private String name;
    private String nickname;
    private String show_avatars;
    /**
     * Boxed, so it is null when never set; isFamilyAccount() returns that null as is.
     */
    private Boolean isFamilyAccount;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getShow_avatars() { return show_avatars; }
    public void setShow_avatars(String show_avatars) { this.show_avatars = show_avatars; }
    public Boolean isFamilyAccount() { return isFamilyAccount; }
    public void setFamilyAccount(Boolean familyAccount) { isFamilyAccount = familyAccount; }
}
