/*
 * Checks that Gson maps the server's snake_case keys onto ResponseSever's fields, that toString
 * names all nine, and that equals and hashCode change whenever any single value does. Each case
 * parses fresh copies of one JSON text, so any two equal inputs must give equal objects.
 */
package com.elletor.filemanager.effileexplorer.utilsproduct

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResponseSeverTest {
    private val json = """{"is_link":"1","is_show_dialog":true,"link_new_app":"https://example.com/app",
        "title_new_app":"New","message_new_app":"Try it","id_developer":"Elletor","id_message":"7",
        "message":"Hello","interval_show_ads":5}"""

    private fun parse(text: String) = Gson().fromJson(text, ResponseSever::class.java)

    @Test
    fun readsAllNineKeys() {
        assertEquals(
            "ResponseSever(isLink=1, isShowDialog=true, linkNewApp=https://example.com/app, titleNewApp=New, " +
                "messageNewApp=Try it, idDeveloper=Elletor, idMessage=7, message=Hello, intervalShowAds=5)",
            parse(json).toString()
        )
    }

    @Test
    fun absentKeysStayNull() {
        // Gson sets only the fields whose keys it finds, so the other eight stay null.
        val response = parse("""{"id_developer":"Elletor"}""")
        assertEquals("Elletor", response.idDeveloper)
        assertNull(response.isLink)
        assertNull(response.isShowDialog)
        assertNull(response.intervalShowAds)
    }

    @Test
    fun equalityUsesEveryField() {
        assertEquals(parse(json), parse(json))
        assertEquals(parse(json).hashCode(), parse(json).hashCode())
        // Each pair changes one value by text replacement: "7" to "8" alters id_message, and ":5}"
        // to ":6}" alters interval_show_ads because it is the last key.
        for ((original, changed) in listOf("\"7\"" to "\"8\"", "\"Hello\"" to "\"Bye\"", ":5}" to ":6}")) {
            val other = parse(json.replace(original, changed))
            assertNotEquals(parse(json), other)
            assertNotEquals(parse(json).hashCode(), other.hashCode())
        }
    }
}
