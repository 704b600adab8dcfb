package controller

import android.app.Application
import app.audio.recorder.RecorderHolder
import com.chibatching.kotpref.Kotpref
import com.chibatching.kotpref.gsonpref.gson
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: sets up preferences, the Koin graph and the recorder at start.
 */
class AppController : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Kotpref.init(this)
        Kotpref.gson = Gson()
        startKoin {
            androidContext(this@AppController)
            modules(appModule)
        }
        RecorderHolder.getInstance().attach(this)
    }

    companion object {
        private lateinit var instance: AppController

        @JvmStatic
        fun getInstance(): AppController = instance
    }
}
