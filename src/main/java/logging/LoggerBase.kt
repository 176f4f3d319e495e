package logging

import mu.KLogger
import mu.KotlinLogging

/**
 * The logging companion: a class's companion object extends it and logs through [TAG].
 */
open class LoggerBase {

    /**
     * A companion object's class name ends in $Companion. Removing it names the logger after the
     * enclosing class, so a.B$Companion logs as a.B.
     */
    val TAG: KLogger = KotlinLogging.logger(javaClass.name.removeSuffix("\$Companion"))
}
