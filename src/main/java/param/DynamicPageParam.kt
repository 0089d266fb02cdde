package param

/** Body of op 7039. */
class DynamicPageParam
