/*
 * Maps each jump target to the string code compared against client_jump_status.
 */
package crm.jump

enum class JumpType(val code: String) {
    JUMP_TO_PRIVATE_SEA("1"),
    JUMP_TO_PUBLIC_SEA("2"),
    JUMP_TO_BLACKLIST("3"),
    JUMP_TO_TODOLIST("4"),
    JUMP_TO_APPROVAL("5"),
    JUMP_TO_WEB("6");
}
