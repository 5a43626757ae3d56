/*
 * Sorts numeric error codes into categories, each a map from a code to an optional set of
 * subcodes. A shared loader builds a fixed default classification once, with transient and
 * login-recoverable codes, and keeps it in the companion's cache field. It can also build a
 * category map from JSON shaped as an "items" array of code and subcode entries. The three message
 * parameters are accepted by the constructor but not stored.
 */
package app.listeners

import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.HashSet

class ErrorClassification(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    otherMessage: String?,
    transientMessage: String?,
    loginRecoverableMessage: String?
) {
    /**
     * Holds the factory logic; one instance is kept as the companion's defaultFactory.
     */
    class ClassificationLoader {

        // Builds the default classification once and reuses it
        @Synchronized
        fun getInstance(): ErrorClassification {
            // Lazy first build. Because the method is synchronized on the loader instance, calls
            // through the same loader never build twice. The field lives in the companion, so
            // every loader shares the result.
            if (cached == null) {
                cached = createDefault()
            }
            val errorClassification = cached
            // Cannot fail after the null check above, since cached was just set to a non-null
            // default.
            return errorClassification as ErrorClassification
        }

        fun createDefault(): ErrorClassification {
            // A null subcode set means the code is listed with no subcode restriction. The "other"
            // category of the default is left null entirely.
            val transientErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val loginRecoverableErrors = hashMapOf<Int, Set<Int>?>(
                102 to null, 190 to null,
                412 to null
            )
            return ErrorClassification(null, transientErrors, loginRecoverableErrors, null, null, null)
        }

        // Maps each non-zero "code" of "items" to its non-zero "subcodes", or to null when none are given
        fun parseErrorCategories(jsonObject: JSONObject): HashMap<Int, HashSet<Int>?>? {
            // The object must carry an "items" array; without one the non-null assertion throws.
            val items: JSONArray = jsonObject.optJSONArray("items")!!
            if (items.length() == 0) {
                return null
            }

            val categories = HashMap<Int, HashSet<Int>?>()
            val count: Int = items.length()
            // Always true here, because an empty array already returned null above.
            if (count > 0) {
                var index = 0
                while (true) {
                    val nextIndex = index + 1

                    val item = items.optJSONObject(index)
                    if (item != null) {
                        val code: Int = item.optInt("code")
                        if (code != 0) {
                            val subcodes: JSONArray? = item.optJSONArray("subcodes")
                            // Null only when "subcodes" is missing or empty. An array that holds
                            // only zeros, such as [0, 0], gives an empty set instead.
                            val subcodeSet =
                                if (subcodes != null && subcodes.length() > 0) {
                                    val set = HashSet<Int>()
                                    val subcodeCount: Int = subcodes.length()
                                    if (subcodeCount > 0) {
                                        var subIndex = 0
                                        while (true) {
                                            val nextSubIndex = subIndex + 1
                                            // Entries that are not numbers read as 0 and are
                                            // dropped with real zeros.
                                            val subcode: Int = subcodes.optInt(subIndex)
                                            if (subcode != 0) {
                                                set.add(subcode)
                                            }
                                            if (nextSubIndex >= subcodeCount) {
                                                break
                                            }
                                            subIndex = nextSubIndex
                                        }
                                    }
                                    set
                                } else {
                                    null
                                }
                            // A repeated code replaces the earlier entry. For example, items
                            // [{"code":190,"subcodes":[0,458]},{"code":0}] gives {190=[458]}, and
                            // the zero-code item is skipped.
                            categories[code] = subcodeSet

                        }
                    }
                    if (nextIndex >= count) {
                        break
                    }
                    index = nextIndex
                }
            }
            return categories
        }
    }

    companion object {
        var cached: ErrorClassification? = null
        val defaultFactory = ClassificationLoader()

    }
}
