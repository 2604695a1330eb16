package com.fenmerix.netrequest.mapper

/** The answer's ydBody as a class (see ClassMapper). */
typealias ResultMapper<T> = ClassMapper<T>
