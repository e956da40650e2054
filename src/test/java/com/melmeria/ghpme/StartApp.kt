/*
 * Starts StandInServer and prints the port it returns, launches the main screen and waits three
 * seconds for the lists to fill before printing each list's row texts. The window's decor view is
 * then drawn into an ARGB_8888 bitmap of its own size and saved as a PNG at quality 100. The
 * Config qualifier fixes the screen at 360 by 760 dp at xhdpi, two pixels per dp, so a full-screen
 * decor view gives a 720 by 1520 pixel image.
 */
package com.melmeria.ghpme

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.melmeria.ghpme.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: runs the app in Robolectric against the stand-in
 * server, prints what the main screen shows and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    @Test
    fun run() {
        println("stand-in server on 127.0.0.1:" + StandInServer.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val codes = activity.findViewById<RecyclerView>(R.id.recycler_codes)
        val events = activity.findViewById<RecyclerView>(R.id.recycler_events)
        settle(3000)
        println("Codes:  " + rowTexts(codes).joinToString(" | "))
        println("Events: " + rowTexts(events).joinToString(" | "))

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
    }
}
