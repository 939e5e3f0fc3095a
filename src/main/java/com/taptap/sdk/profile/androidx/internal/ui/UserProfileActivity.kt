/*
 * Shows a user profile fragment in a standalone activity and closes it on an outside press or a
 * close button. createIntent stores the arguments in the intent as a JSON string, and onCreate
 * decodes them and places UserProfileFragment into the container. dispatchTouchEvent finishes the
 * activity when a press starts outside the container and swallows the rest of that gesture. Which
 * close button shows depends on orientation and is set after a delay.
 */
package com.taptap.sdk.profile.androidx.internal.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.extensions.invisible
import com.taptap.sdk.kit.internal.extensions.isLandscape
import com.taptap.sdk.kit.internal.extensions.setDebounceClickListener
import com.taptap.sdk.kit.internal.extensions.visible
import com.taptap.sdk.profile.androidx.databinding.ActivityUserProfileBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class UserProfileActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ARGUMENTS = "extra_com_taptap_sdk_leaderboard_androidx_user_profile"
        /**
         * The intent is built from TapTapKit.context rather than an activity, so
         * FLAG_ACTIVITY_NEW_TASK is added, since Android requires it when starting an activity
         * from a non-activity context.
         */
        fun createIntent(arguments: UserProfileDialogArguments): Intent {
            return Intent(TapTapKit.context, UserProfileActivity::class.java).apply {
                putExtra(EXTRA_ARGUMENTS, Json.encodeToString(arguments))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate, and reused by
     * dispatchTouchEvent for the container bounds.
     */
    private val binding: ActivityUserProfileBinding by lazy {
        ActivityUserProfileBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Set by an outside press and cleared on UP or CANCEL, so the later events of that gesture are
     * consumed instead of reaching views.
     */
    private var shouldConsumeTouch = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.dispatchTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                shouldConsumeTouch = false
                val location = IntArray(2)
                binding.profileFragmentContainer.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right = left + binding.profileFragmentContainer.width
                val bottom = top + binding.profileFragmentContainer.height

                val windowLocation = IntArray(2).apply {
                    window.decorView.getLocationOnScreen(this)
                }
                // event.x/y are relative to this window, so adding the window's screen offset puts
                // the touch in the same screen space as the container bounds.
                val rawX = windowLocation[0] + event.x.toInt()
                val rawY = windowLocation[1] + event.y.toInt()
                // Edges count as inside: a container at left 100 with width 200 gives right 300,
                // so a touch at x 300 passes through while x 301 closes the activity.
                if (rawX < left || rawX > right || rawY < top || rawY > bottom) {
                    shouldConsumeTouch = true
                    finish()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                shouldConsumeTouch = false
            }
        }
        // With no outside press in progress, events reach the views normally.
        return if (shouldConsumeTouch) {
            true
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val rawArguments = intent.getStringExtra(EXTRA_ARGUMENTS)
        // With no extra, no fragment is added; a string that does not decode to
        // UserProfileDialogArguments makes decodeFromString throw.
        if (rawArguments != null) {
            val arguments = Json.decodeFromString<UserProfileDialogArguments>(rawArguments)
            val fragment = UserProfileFragment.newInstance(arguments)
            supportFragmentManager.beginTransaction()
                .replace(binding.profileFragmentContainer.id, fragment)
                .commit()
        }
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed before the delay
        // ends.
        lifecycleScope.launch {
            delay(1000) // 延迟 1s 后再根据当前方向切换关闭按钮
            if (isLandscape()) {
                binding.profileLandscapeClose.visible()
                binding.profilePortraitClose.invisible()
            } else {
                binding.profileLandscapeClose.invisible()
                binding.profilePortraitClose.visible()
            }
        }
        // Both buttons close the activity; only their visibility differs by orientation.
        binding.profileLandscapeClose.setDebounceClickListener { finish() }
        binding.profilePortraitClose.setDebounceClickListener { finish() }
    }

}
