package app.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.mibetra.crm.R

/**
 * Shows app messages in the custom toast layout and writes each one to the log.
 */
@SuppressLint("StaticFieldLeak")
object SdkLog {
    private const val TAG = "SdkLog"
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    /**
     * toast = true keeps the message on screen for the long duration. Before init only the log
     * line is written.
     */
    @JvmStatic
    @JvmOverloads
    fun log(msg: String, toast: Boolean = false) {
        Log.i(TAG, msg)
        val context = app ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        view.findViewById<TextView>(R.id.tvToastContent)?.text = msg
        val t = Toast(context)
        t.view = view
        t.duration = if (toast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        t.show()
    }
}
