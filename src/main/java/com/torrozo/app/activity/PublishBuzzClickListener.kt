/*
 * Routes clicks on PublishBuzzActivity by action code: 0 publishes, 1 handles leaving, 2 shows
 * binding.j, 3 toggles it, and any other code swaps the privacy option texts and updates
 * activity.privacy. Publishing requires non-blank text, then shows progress. With no media it
 * uploads at once; otherwise it compresses the selected media paths on an IO thread and hands the
 * files to the upload function on the main thread. The resulting subscription is kept on the
 * activity in uploadSubscription.
 */
package com.torrozo.app.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.hjq.toast.Toaster
import com.torrozo.app.R
import com.torrozo.app.utils.AntiShake
import com.torrozo.app.utils.UiUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.schedulers.Schedulers
import java.io.File

class PublishBuzzClickListener(private val activity: PublishBuzzActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            2 -> {
                activity.binding.j.visibility = View.VISIBLE
            }

            3 -> {
                if (activity.binding.j.visibility == View.VISIBLE) {
                    activity.binding.j.visibility = View.GONE
                } else {
                    activity.binding.j.visibility = View.VISIBLE
                }
            }

            1 -> {
                // Leaving with no text and no media finishes at once; any entered text or media
                // brings up the exit dialog instead.
                if (activity.binding.e.text.toString().isNullOrEmpty() && activity.selectedMedia.size <= 0) {
                    activity.finish()
                } else {
                    activity.showExitDialog()
                }
            }

            0 -> {
                if (activity.antiShake.check()) {
                    return
                }
                val mediaList = activity.selectedMedia
                val binding = activity.binding
                // Blank text, for example only spaces, blocks publishing: a toast is shown,
                // binding.e is made focusable and focused, and the soft keyboard is requested for
                // it.
                if (binding.e.text.toString().trim().isNullOrBlank()) {
                    Toaster.show(R.string.Android_Community_CreateBuzz_EmptyTextToast)
                    val et = binding.e
                    et.isFocusable = true
                    et.isFocusableInTouchMode = true
                    et.requestFocus()
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(et, 0)
                    return
                }
                // Progress is shown before either branch, and an error in the stream runs
                // UiUtils.cancel().
                UiUtils.showProgress(activity)
                val pathList = mutableListOf<String>()
                if (mediaList.isNotEmpty()) {
                    for (media in mediaList) {
                        pathList.add(media.realPath)
                    }
                    // PublishBuzzCompressFunction runs on the IO scheduler, and its files are
                    // observed on the main thread for the upload step.
                    val compressFlowable =
                        Flowable.just(pathList).observeOn(Schedulers.io())
                    activity.uploadSubscription =
                        compressFlowable.map(
                            Function<List<String>, List<File>>(PublishBuzzCompressFunction(activity))
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<List<File>>(PublishBuzzUploadFunction(activity)), Consumer<Throwable> { UiUtils.cancel() }) as LambdaSubscriber<*>
                } else {
                    activity.uploadBuzz(null)
                }
            }

            else -> {
                // The two labels trade places, so the shown option becomes the hidden one and the
                // hidden one becomes the shown one. privacy becomes public only when the newly
                // shown text equals the all-Steyers label, and private otherwise.
                val selectedOption = activity.binding.g.text.toString()
                val nonSelectedOption = activity.binding.j.text.toString()
                activity.binding.g.text = nonSelectedOption
                activity.binding.j.visibility = View.GONE
                activity.binding.j.text = selectedOption
                activity.privacy =
                    if (activity.getString(R.string.Community_Privacy_AllSteyersLabel) == nonSelectedOption)
                        "public"
                    else
                        "private"
            }
        }
    }

}
