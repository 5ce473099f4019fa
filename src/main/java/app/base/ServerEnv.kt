/*
 * Lists the server environments, each with a display label and a base URL.
 */
package app.base

/**
 * App 服务器环境
 */
enum class ServerEnv(label: String, val url: String) {
    RELEASE("正式服", "https://api-crm.example"),
    PRE("预发布", "http://api-crm.pre.example"),
    DEBUG("测试服", "http://api-crm.test.example");
}
