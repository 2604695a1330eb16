/*
 * Turns the owner's loading indicator off without clearing views or showing feedback.
 */
package app.personal.request

suspend fun AgentRequestLoadingStop(holder: BusinessEditCallback) {
    holder.owner.loading(false)
}
