package com.seldafen.requ.jobs

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStoreOwner
import com.seldafen.requ.AppDriver
import com.seldafen.requ.AppRunner
import com.seldafen.requ.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(AppRunner::class)
@Config(instrumentedPackages = ["androidx.work"])
class DebugSheetTest {
    private var driver: AppDriver? = null
    @After fun close() { driver?.close() }

    private fun dumpStore(store: Any, indent: String) {
        val map = ReflectionHelpers.getField<Map<String, Any>>(store, "map")
        map.forEach { (k, vm) ->
            println("PROBE $indent$k")
            if (vm.javaClass.simpleName == "NavControllerViewModel") {
                ReflectionHelpers.getField<Map<String, Any>>(vm, "viewModelStores").forEach { (id, s) -> println("PROBE $indent  entry $id"); dumpStore(s, "$indent    ") }
            }
            if (vm is app.APViewModel<*, *>) {
                val ch = ReflectionHelpers.getField<kotlinx.coroutines.channels.Channel<*>>(vm, "actionChannel")
                val ef = ReflectionHelpers.getField<kotlinx.coroutines.channels.Channel<*>>(vm, "effectChannel")
                println("PROBE $indent  actionChannel empty=${ch.isEmpty} effect empty=${ef.isEmpty}")
            }
        }
    }

    private fun dump(d: AppDriver, label: String) {
        println("PROBE $label")
        dumpStore((d.top as ViewModelStoreOwner).viewModelStore, "")
    }

    @Test fun a() = run(0, true)
    @Test fun b() = run(0, false)
    @Test fun c() = run(100, true)
    @Test fun d() = run(300, true)

    fun run(wait: Int, cont: Boolean) {
        val seed = Json.parseToJsonElement(File("stubs/backend/seed.json").readText()).jsonObject
        val user = seed.getValue("user").jsonObject
        val sec = JsonObject(user.getValue("security").jsonObject + mapOf("locationRequired" to JsonPrimitive(false), "additionalChecks" to JsonObject(emptyMap())))
        val d = AppDriver(JsonObject(seed + ("user" to JsonObject(user + ("security" to sec)))))
        driver = d
        d.reachHome("ann@example.com")
        if (cont) d.click(d.app.getString(R.string.welcome_dialog_button))
        repeat(wait) { d.idle(); Thread.sleep(10) }
        d.clickIcon()
        val seen = StringBuilder()
        repeat(50) { d.idle(); seen.append(if (d.shows("No messages yet")) "S" else "."); Thread.sleep(20) }
        println("PROBE wait=$wait cont=$cont seen=$seen")

    }
}
