package app.function

/**
 * **通用转换接口**。<br></br>
 * 将输入类型 P1 转换为输出类型 R。<br></br><br></br>
 *
 * @param P1 输入参数类型
 * @param R 输出结果类型
 */
interface Transform<P1, R> : Function<R> {
    /**
     * Lets an instance be called like a function: transform(p1).
     */
    operator fun invoke(p1: P1): R
}
