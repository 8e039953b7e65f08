package app.callbacks

import app.carousel.CarouselClickListener
import app.coroutine.CoroutineHandler
import app.dining.DispatchLambda
import app.main.MainActivityHandler
import app.settings.SmsVerificationClickListener
import androidx.lifecycle.Observer as Q
import kotlin.jvm.internal.FunctionAdapter
import news2.NewsListLambda

// Wraps one of several function types as a Q; kind selects the type the delegate is invoked as.
class LambdaAdapter private constructor(private val function: Function<*>, private val kind: Int) : Q<Any?>, FunctionAdapter {
    constructor(function: OwnerFunction) : this(function, kind = 0)
    constructor(function: FeedRenderer) : this(function, kind = 1)
    constructor(function: CarouselClickListener) : this(function, kind = 2)
    constructor(function: CarouselClickListener, b: Byte) : this(function, kind = 4)
    constructor(function: FeedRenderer, b: Byte) : this(function, kind = 3)
    constructor(function: CarouselClickListener, c: Char) : this(function, kind = 7)
    constructor(function: FeedRenderer, c: Char) : this(function, kind = 5)
    constructor(function: FeedRenderer, i: Int) : this(function, kind = 6)
    constructor(function: DispatchLambda) : this(function, kind = 8)
    constructor(function: (Any?) -> Unit) : this(function, kind = 9)
    constructor(function: SmsVerificationClickListener) : this(function, kind = 11)
    constructor(function: FeedRenderer, s: Short) : this(function, kind = 10)
    constructor(function: FeedRenderer, b: Byte, z: Boolean) : this(function, kind = 12)
    constructor(function: CoroutineHandler) : this(function, kind = 13)
    constructor(function: DispatchLambda, b: Byte) : this(function, kind = 14)
    constructor(function: FeedRenderer, b1: Byte, b2: Byte) : this(function, kind = 15)
    constructor(function: MainActivityHandler) : this(function, kind = 16)
    constructor(function: NewsListLambda) : this(function, kind = 17)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as OwnerFunction).invoke(value as Any)
            1, 3, 5, 6, 10, 12, 15 -> (function as FeedRenderer).invoke(value)
            2, 4, 7 -> (function as CarouselClickListener).invoke(value)
            8, 14 -> (function as DispatchLambda).invoke(value)
            9 -> (function as (Any?) -> Unit).invoke(value)
            11 -> (function as SmsVerificationClickListener).invoke(value)
            13 -> (function as CoroutineHandler).invoke(value)
            16 -> (function as MainActivityHandler).invoke(value)
            else -> (function as NewsListLambda).invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean =
            other is Q<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
