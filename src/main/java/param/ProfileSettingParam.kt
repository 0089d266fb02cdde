package param

/** Body of op 7055. */
class ProfileSettingParam
