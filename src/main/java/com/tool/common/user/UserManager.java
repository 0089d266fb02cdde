package com.tool.common.user;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tool.common.user.entity.UserModel;

/**
 * The signed-in user's model, cached in memory and kept in the user pickle store.
 */
public class UserManager extends PersistentModelHolder<UserModel> {

    public static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public static UserManager get() {
        return instance;
    }

    @Nullable
    public UserModel getUserModel() {
        return loadModel(UserModel.class);
    }

    /** The user model as handed to H5 pages. */
    @Nullable
    public UserModel getUserInfo() {
        return getUserModel();
    }

    public void saveUserModel(@Nullable UserModel model) {
        saveModel(model);
    }

    /** Stores the model fetched from the server (op 8004). */
    public void updateUserModel(@Nullable UserModel model) {
        saveModel(model);
    }

    public void clearUser() {
        clearModel();
    }

    public void setNickname(String nickname) {
        UserModel model = getUserModel();
        if (model == null) return;
        model.setNickname(nickname);
        saveModel(model);
    }

    @Nullable
    public String getUserId() {
        UserModel model = getUserModel();
        return model == null ? null : model.getId();
    }

    /** A preference key of the current user's own: the key followed by the user id. */
    @NonNull
    public String getValue(@NonNull String key) {
        return key + "_" + getUserId();
    }

    /** A user is authenticated once the server has given the model a client id. */
    public boolean isAuthenticated() {
        UserModel model = getUserModel();
        return model != null && !TextUtils.isEmpty(model.getClientId());
    }

    @NonNull
    @Override
    public String getKey() {
        return "user_model";
    }

    @NonNull
    @Override
    public String getTag() {
        return "UserManager";
    }
}
