package com.fenmerix.netrequest.function

import com.fenmerix.netrequest.mapper.ClassMapper

/** The answer's ydBody as a class (see ClassMapper). */
typealias ResultFunction<T> = ClassMapper<T>
