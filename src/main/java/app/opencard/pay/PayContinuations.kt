package app.opencard.pay

/** The request's failure step (RequestBuilder.onError). */
typealias ErrorContinuation = suspend (Throwable) -> Unit

/** A step that takes the answer or a message (success, onCode101..104). */
typealias SuccessContinuation<T> = suspend (T) -> Unit

/** The step run before the request (RequestBuilder.onStart). */
typealias StartContinuation = suspend () -> Unit

/** The request itself (RequestBuilder.request). */
typealias RequestCall<T> = suspend () -> T
