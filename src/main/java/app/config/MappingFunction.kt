/*
 * Bundles many unrelated one-argument conversions behind a single function type: each call casts
 * its argument to what the selected branch expects and returns that branch's value. A wrong
 * argument type makes the cast throw ClassCastException, and any kind outside 0 to 28 falls
 * through to AppConfigObject.configureJsonFormat. Branches range from field reads and string
 * formatting to character tests, JSON builder setup and building a WebView.
 */
package app.config

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import C.z0_2
import com.evrodex.core_resources.app_config.AppConfigObject
import kotlinx.serialization.json.JsonBuilder

/** Several single-argument functions in one class; [kind] picks the one that runs. */
class MappingFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Both arguments are ignored, so this instance always has kind 8, which returns Unit.
     */
    constructor(value: Int, source: E.q_2) : this(8)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as z0_2).l
            1 -> (p1 as z0_2).f
            2 -> (p1 as z0_2).c
            3 -> (p1 as z0_2).e
            4 -> {
                // Formats an entry as seven spaces, then key, colon and value: the entry (a, b)
                // gives "       a: b". A key or value that is not a String throws, and kind 5
                // gives the same output.
                val (key, value) = p1 as Map.Entry<*, *>
                "       " + (key as String) + ": " + (value as String)
            }
            5 -> {
                val (key, value) = p1 as Map.Entry<*, *>
                "       " + (key as String) + ": " + (value as String)
            }
            // Trims surrounding whitespace, then indents by four spaces, so "  x " becomes "
            // x".
            6 -> "    " + (p1 as String).trim()
            7 -> {
                // Reads only the first two elements, each as any Number truncated to Int. A
                // shorter list throws IndexOutOfBoundsException.
                val list = p1 as List<*>
                E.y_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            8 -> Unit
            9 -> p1 == null
            10 -> {
                val list = p1 as List<*>
                F.x_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            11 -> emptyList<Any?>()
            12 -> -1
            13 -> {
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                Unit
            }
            // Tests only the first key in iteration order, and an empty map throws
            // NoSuchElementException.
            14 -> (p1 as Map<*, *>).keys.first() == "url"
            15 -> (p1 as Char) == '-'
            16 -> (p1 as Char) == '-'
            17 -> {
                val c = p1 as Char
                c == 'T' || c == 't'
            }
            18 -> (p1 as Char) == ':'
            19 -> (p1 as Char) == ':'
            20 -> {
                val c = p1 as Char
                c in '0'..'9'
            }
            21 -> {
                val list = p1 as List<*>
                // Unlike kinds 7 and 10, list[0] must be a boxed Int and list[1] a Float, and the
                // whole list is also passed on.
                H.b_2(list[0] as Int, list[1] as Float, C3.e_2(6, list))
            }
            // Returns null instead of throwing when the argument is not an I7.u_2.
            22 -> p1 as? I7.u_2
            23 -> {
                val view = WebView(p1 as Context)
                view.webViewClient = WebViewClient()
                // The page is a fixed error message with no script, so JavaScript stays off and no
                // base URL is given.
                view.settings.javaScriptEnabled = false
                view.loadDataWithBaseURL(
                    null,
                    "\n<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n<meta charset=\"UTF-8\" />\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/>\n<style>\n  * { margin: 0; padding: 0; box-sizing: border-box; }\n  html, body {\n    width: 100%;\n    height: 100%;\n  }\n  body {\n    background: #ffffff;\n    font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;\n    display: flex;\n    flex-direction: column;\n    align-items: center;\n    justify-content: center;\n    position: fixed;\n    top: 0; left: 0; right: 0; bottom: 0;\n  }\n  .icon-wrap {\n    width: 60px;\n    height: 60px;\n    border-radius: 50%;\n    background: #fcebeb;\n    display: flex;\n    align-items: center;\n    justify-content: center;\n    margin-bottom: 1.25rem;\n  }\n  .msg {\n    font-size: 14px;\n    color: #6b6b66;\n    line-height: 1.7;\n    text-align: center;\n    padding: 0 2rem;\n  }\n</style>\n</head>\n<body>\n  <div class=\"icon-wrap\">\n    <svg width=\"26\" height=\"26\" viewBox=\"0 0 24 24\" fill=\"none\"\n      stroke=\"#a32d2d\" stroke-width=\"2\">\n      <rect x=\"3\" y=\"11\" width=\"18\" height=\"11\" rx=\"2\"/>\n      <path d=\"M7 11V7a5 5 0 0 1 10 0v4\"/>\n    </svg>\n  </div>\n  <p class=\"msg\">\n    We're unable to load the app right now. Please try again later or Contact App Developer.\n  </p>\n</body>\n</html>\n",
                    "text/html",
                    "UTF-8",
                    null
                )
                view
            }
            24 -> Unit
            25 -> K6.x0_2(0)
            26 -> true
            27 -> 400L
            // Kind 28 and the else branch both configure a JsonBuilder, through different
            // AppConfigObject methods.
            28 -> AppConfigObject.configureJson(p1 as JsonBuilder)
            else -> AppConfigObject.configureJsonFormat(p1 as JsonBuilder)
        }
    }
}
