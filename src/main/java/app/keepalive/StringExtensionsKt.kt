/*
 * Declares validateString, an extension on String taking no arguments and returning Unit.
 */
package app.keepalive

fun String.validateString() {
}
