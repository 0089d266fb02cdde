package param

/** Body of op 7074. */
class DynamicTopListTabsParam
