package app.random

import java.util.Random

/** Source of the java.util.Random that random numbers are drawn from. */
abstract class RandomSourceBase {
    open val random: Random
        get() = createRandom()

    open fun createRandom(): Random = Random()
}
