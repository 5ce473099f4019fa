package app.scale

/**
 * 设计稿尺寸
 */
object DesignSize {

    /**
     * 默认设计稿宽度
     */
    var designWidth = 375
}
