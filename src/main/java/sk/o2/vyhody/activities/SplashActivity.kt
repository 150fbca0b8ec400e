/*
 * Shows an animated splash screen while a chain of network requests brings local data up to date,
 * then opens the next screen. Each resume starts the chain: version check, upload of stored error
 * logs, device-token registration, static content, then profile and notifications, each step
 * started from the previous step's callback. The realm field holds the open Realm instance that
 * these callbacks share, and each reopen closes the one before it. Three steps each play one path
 * of the splash drawing. Path ends and the notifications reply all feed a counter, and the third
 * such call launches the next screen.
 */
package sk.o2.vyhody.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId

import io.realm.Realm

import net.grandcentrix.tray.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import sk.o2.vyhody.R
import sk.o2.vyhody.fragments.LoginLoadingAnimatingFragment
import sk.o2.vyhody.objects.ErrorLog
import sk.o2.vyhody.objects.Errors
import sk.o2.vyhody.objects.Form
import sk.o2.vyhody.objects.LoginRequest
import sk.o2.vyhody.objects.Notifications
import sk.o2.vyhody.objects.Profile
import sk.o2.vyhody.objects.Static
import sk.o2.vyhody.objects.Token
import sk.o2.vyhody.objects.UpdatedAtRequest
import sk.o2.vyhody.objects.VersionCheck
import sk.o2.vyhody.ui.GlideApp
import sk.o2.vyhody.ui.richpath.animator.richpathanimator.AnimationListener
import sk.o2.vyhody.ui.richpath.animator.richpathanimator.RichPathAnimator
import sk.o2.vyhody.ui.richpath.richpath.RichPathView
import sk.o2.vyhody.utils.ApiCallback
import sk.o2.vyhody.utils.ApiClient
import sk.o2.vyhody.utils.ApiInterface
import sk.o2.vyhody.utils.NetworkUtils
import sk.o2.vyhody.utils.Utils

class SplashActivity : AppCompatActivity() {
    /**
     * Index of the next drawing path to animate; animate uses it and then increments it, so
     * successive calls play paths 0, 1 and 2.
     */
    var pathIndex: Int = 0
    /**
     * Counts finishActivity calls; navigation happens only when it reaches exactly 3.
     */
    private var counter: Int = 0
    /**
     * Shared Realm instance, replaced by reopen calls and closed in onDestroy.
     */
    internal var realm: Realm? = null
    private var dataLoadingFragment: LoginLoadingAnimatingFragment? = null
    /**
     * Intent toward MainActivity, built before handleIntent so notification data can be attached
     * to it before it is launched.
     */
    lateinit var startIntent: Intent
    lateinit var prefs: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        startIntent = Intent(this, MainActivity::class.java)
        try {
            val imageViewTarget = findViewById<ImageView>(R.id.pins_background)
            GlideApp.with(this)
                    .load(R.drawable.splash_pins)
                    .into(imageViewTarget)
        } catch (e: Exception) {
            Crashlytics.log(e.message)
            Log.e("splash", e.message, e)
        }

        prefs = AppPreferences(this)
        // Launch counter, read with a default of 0, so the first launch stores 1.
        prefs.put("number_of_app_launches", (prefs.getInt("number_of_app_launches", 0) + 1))
        val currentVersion = Utils.getAppVersion(this)

        // The "1.0.0" default makes a fresh install compare its real version against a baseline.
        val savedVersion = prefs.getString("savedVersion", "1.0.0")!!
        // A positive comparison stores the current version first, so Utils.upgradeVersion runs
        // once per version change rather than on every launch.
        if (Utils.versionCompare(currentVersion, savedVersion) > 0) {
            prefs.put("savedVersion", currentVersion)
            Utils.upgradeVersion(this)
        }

        // Check and handle the opening Intent that might have brought the
        // splash activity to life when app was killed
        handleIntent(intent)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the whole request chain starts again each time the activity
        // returns to the foreground.
        downloadData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Check and handle the opening Intent that might have brought the
        // splash activity to life while already running
        if (intent != null)
            handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {

        val bundle = intent.extras

        // Only extras carrying a "content" key count as a notification payload; it is parsed into
        // startIntent, which is not launched until the chain completes.
        if (bundle != null && bundle.containsKey("content")) {
            Utils.parseNotificationData(startIntent, bundle.getString("content"))
        }
    }
    //VERIFY VERSION
    fun verifyVersion(apiService: ApiInterface) {
        // Debug log of how many ErrorLog rows are waiting to be uploaded.
        Log.d(TAG_DATA_LOADING_FRAGMENT, "Size: " + realm!!.where(ErrorLog::class.java).findAll().size)
        val verifyVersion = apiService.verifyVersion("application/json", VersionCheck(Utils.getAppVersion(this)))
        verifyVersion.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // Any other response shows the forced update dialog
                if (response.code() == 200) {
                    animate()
                    sendErrors(apiService)
                } else {
                    // The also block closes the previous instance before the field takes the new
                    // one, so only one instance stays open for onDestroy.
                    realm = Realm.getDefaultInstance().also { realm?.close() }
                    // Update text comes from stored static content; without it, the dialog gets
                    // null. This branch calls neither animate nor sendErrors, so the counter never
                    // reaches 3 and the splash stays behind the dialog.
                    val text = realm!!.where(Static::class.java).findFirst()
                    if (text != null) {
                        Utils.getDialog(this@SplashActivity, text.texts.force_update).show()
                    } else {
                        Utils.getDialog(this@SplashActivity, null).show()
                    }
                    Utils.writeError(this@SplashActivity, verifyVersion, response)
                }
            }

            // A network failure goes on like a 200, so the app still opens offline.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.e(TAG_DATA_LOADING_FRAGMENT, "Server error")
                animate()
                sendErrors(apiService)
            }
        })
    }

    fun sendErrors(apiService: ApiInterface) {
        // With no stored errors, no request is made and the chain moves straight to token
        // registration.
        if (realm!!.where(ErrorLog::class.java).findAll().size > 0) {
            // copyFromRealm gives unmanaged copies of the rows, which the request body can hold
            // apart from the Realm instance.
            val errorSend = apiService.sendErrors("application/json", Errors(realm!!.copyFromRealm(realm!!.where(ErrorLog::class.java).findAll())))
            errorSend.enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.code() == 200) {
                        // Stored errors are removed only after a 200; on any other code or a
                        // failure they stay for the next launch.
                        realm!!.executeTransaction { realm -> realm.where(ErrorLog::class.java).findAll().deleteAllFromRealm() }
                    }
                    registerDeviceToken(apiService)
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    registerDeviceToken(apiService)
                }
            })
        } else registerDeviceToken(apiService)
    }


    //REGISTER TOKEN


    fun registerDeviceToken(apiService: ApiInterface) {
        val firebaseToken = FirebaseInstanceId.getInstance().token
        val realmToken = realm!!.where(Token::class.java).findFirst()
        // With a stored Token the registration is sent with a Bearer header, otherwise
        // anonymously.
        val device = if (realmToken != null) {
            apiService.registerDeviceToken("Bearer " + realmToken.token, LoginRequest(firebaseToken))
        } else {
            apiService.registerDeviceToken(LoginRequest(firebaseToken))
        }

        // The logged-in flag follows whether a Token row exists at this moment.
        prefs.put("logged_in", realmToken != null)

        device.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.code() != 200) {
                    Utils.writeError(this@SplashActivity, device, response)
                }
                // Static content is fetched whatever the registration outcome; a non-200 is only
                // logged through Utils.writeError.
                downloadStatic(apiService)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                downloadStatic(apiService)
            }
        })

    }

    fun downloadStatic(apiService: ApiInterface) {
        // The shared realm is passed to NetworkUtils.loadStatic along with one of two callbacks.
        NetworkUtils.loadStatic(this@SplashActivity, apiService, realm, object : ApiCallback {
            override fun onSuccess() {
                animate()
                // The profile is fetched only after static content loads; on error only
                // notifications follow.
                downloadProfile(apiService)
                downloadNotifications(apiService)
            }

            override fun onError() {
                animate()

                // Each branch animates once, so the splash drawing still advances when static
                // loading fails.
                downloadNotifications(apiService)

            }
        })
    }

    //PROFILE
    fun downloadProfile(apiService: ApiInterface) {
        // Without a stored Token there is no profile to fetch and the method returns at once.
        val realmToken = realm!!.where(Token::class.java).findFirst() ?: return
        val profile = apiService.getProfile("Bearer " + realmToken.token)
        profile.enqueue(object : Callback<Profile> {
            override fun onResponse(call: Call<Profile>, response: Response<Profile>) {
                if (response.code() != 200) {
                    Utils.writeError(this@SplashActivity, profile, response)
                } else {
                    val profile = response.body()
                    if (profile != null) {
                        // A separate default instance runs the transaction and is closed right
                        // after it.
                        val defaultInstance = Realm.getDefaultInstance()
                        defaultInstance.executeTransaction { realm ->
                            prefs.put("phone_number", profile.phone.toString())
                            val form = profile.form
                            if (form != null) {
                                // Each form entry from the server names a question and its chosen
                                // answer. For question_id 5 and answer_id 2, the stored Form 5
                                // gets answer 2 marked checked and is saved again; unknown
                                // questions are skipped.
                                for (aForm in form) {
                                    val formDb = realm.where(Form::class.java).equalTo("id", aForm.question_id).findFirst()
                                    if (formDb != null) {
                                        for (answer in formDb.answers) {
                                            if (answer.id == aForm.answer_id) {
                                                answer.isChecked = true
                                            }
                                        }
                                        realm.copyToRealmOrUpdate(formDb)
                                    }
                                }
                            }
                        }
                        defaultInstance.close()
                    }

                }
            }

            // Failures are ignored; the profile does not count toward the three finishActivity
            // calls.
            override fun onFailure(call: Call<Profile>, t: Throwable) {

            }
        })
    }


    //NOTIFICATIONS
    fun downloadNotifications(apiService: ApiInterface) {
        realm = Realm.getDefaultInstance().also { realm?.close() }
        val token = realm!!.where(Token::class.java).findFirst()

        val notifications: Call<Notifications>
        if (token != null) {
            // An updated_at of 0 means no earlier sync, so the full list is requested; otherwise
            // the stored timestamp asks for changes since then.
            if (prefs.getLong("notifications_updated_at", 0) == 0L) {
                notifications = apiService.getPrivateNotifications("application/json", "Bearer " + token.token)
            } else {
                notifications = apiService.getPrivateNotifications("application/json", "Bearer " + token.token, UpdatedAtRequest(prefs.getLong("notifications_updated_at", 0)))
            }
        } else {
            if (prefs.getLong("notifications_updated_at", 0) == 0L) {
                notifications = apiService.getAllNotifications("application/json")
            } else {
                notifications = apiService.getAllNotifications("application/json", UpdatedAtRequest(prefs.getLong("notifications_updated_at", 0)))
            }
        }

        notifications.enqueue(object : Callback<Notifications> {
            override fun onResponse(call: Call<Notifications>, response: Response<Notifications>) {
                // Plays the third path animation whatever the outcome.
                animate()
                if (response.code() == 200) {
                    realm = Realm.getDefaultInstance().also { realm?.close() }
                    realm!!.executeTransaction { realm ->
                        var countAll = 0
                        for (notification in response.body()!!.notifications) {
                            // valid_to is compared with the current time in seconds. With now at
                            // 1500, a notification valid to 1000 is skipped and not counted, while
                            // one valid to 2000 is stored.
                            if (notification.valid_to > System.currentTimeMillis() / 1000) {
                                realm.insertOrUpdate(notification)
                                countAll++
                            }
                        }
                        // Number of notifications stored by this sync.
                        prefs.put("updatedNotifications", countAll)
                    }
                    // The server's timestamp becomes the base for the next delta request.
                    prefs.put("notifications_updated_at", response.body()!!.updated_at)
                } else {
                    Utils.writeError(this@SplashActivity, notifications, response)

                }
                // Called on every response, successful or not, as one of the calls needed to reach
                // the counter of 3.
                finishActivity()
            }

            override fun onFailure(call: Call<Notifications>, t: Throwable) {
                animate()
                finishActivity()
            }
        })

    }

    //RICH POINT ANIMATION

    internal fun animate() {
        // Draws the path at pathIndex from start to end over 1200 ms; when it stops, onStop calls
        // finishActivity.
        RichPathAnimator.animate(
                findViewById<RichPathView>(R.id.pathView).findRichPathByIndex(pathIndex)
        ).trimPathEnd(0f, 1f)
                .strokeAlpha(1f)
                .durationSet(1200)
                .animationListener(object : AnimationListener {
                    override fun onStart() {

                    }

                    override fun onStop() {
                        finishActivity()
                    }
                }).start()


        pathIndex++
    }


    //NEW DATA FETCH

    fun downloadData() {
        // A fresh Retrofit service is built for each chain and passed down through every step.
        val apiService = ApiClient.getClient().create(ApiInterface::class.java)
        realm = Realm.getDefaultInstance().also { realm?.close() }
        verifyVersion(apiService)
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
    }

    fun finishActivity() {
        // Calls come from each animation stop and from the notifications callback. The third,
        // whichever arrives first, starts navigation; later calls push the counter past 3 and do
        // nothing.
        counter++

        if (counter == 3) {
            try {
                val isFirstTime = prefs.getBoolean("is_first_time", true)
                println(isFirstTime)
                // The first-time flag defaults to true and is cleared before
                // AskForQuestionsActivity is started, so that screen opens only once.
                if (prefs.getBoolean("is_first_time", true)) {
                    prefs.put("is_first_time", false)
                    startActivity(Intent(this@SplashActivity, AskForQuestionsActivity::class.java))
                } else {
                    startActivity(startIntent)
                }
                overridePendingTransition(R.anim.fadein, R.anim.fadeout)


            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // In finally, so the splash closes even if starting the next activity throws.
                finish()
            }
        }
    }

    companion object {

        /**
         * Log tag used by the version check.
         */
        private val TAG_DATA_LOADING_FRAGMENT = "data_loading_fragment"
    }
}
