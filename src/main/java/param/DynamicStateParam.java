package param;

/** Body of op 7008: toggles the collect of the dynamic, or of the topic when type is "TOPIC". */
public class DynamicStateParam {
    private String type;
    private String id;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
