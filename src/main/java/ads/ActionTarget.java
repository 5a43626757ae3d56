/*
 * Maps each place a tap, power event or prompt can lead to onto the function name that goes with
 * it. The charger events and the battery target share one name, so the name alone does not tell
 * them apart; code that needs to must compare the enum constant.
 */
package ads;

/**
 * What a tap on the shortcut notification, a power event or a function prompt leads to.
 */
public final class ActionTarget {

    /**
     * Each constant carries a fixed name set in its declaration, so one constant's name can be
     * read without any other state.
     */
    public enum ActionTargetType {
        BATTERY_CONNECTED("battery_function"),
        BATTERY_DISCONNECTED("battery_function"),
        HOME("home"),
        BATTERY("battery_function"),
        CPU("cpu_function"),
        JUNK_FILES("junk_function"),
        BOOST("boost_function"),
        OPTIMIZER("optimize_function"),
        SPAM("spam"),
        NOTIFICATION_MANAGER("notification_manager");

        /** The function name passed on as the "data open function" extra. */
        public final String functionName;

        ActionTargetType(String functionName) {
            this.functionName = functionName;
        }
    }
}
