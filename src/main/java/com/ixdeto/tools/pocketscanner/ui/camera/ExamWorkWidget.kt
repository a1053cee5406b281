/*
 * Fills a container with three exam-work choices (handwriting, exam, book), fully opaque for the
 * chosen one and dimmed for the rest. Each choice is reported through the callback. Construction
 * makes an initial choice right away: the generic "EXAM" key becomes "ImgHandwrite", and any other
 * key is passed on as given. The keys are the ones CameraViewModel.getTypeByType folds back to
 * "EXAM".
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ixdeto.tools.pocketscanner.databinding.LayoutExamWorkBinding

class ExamWorkWidget constructor(
    private val activity: Activity,
    private val group: ViewGroup,
    private val type: String,
    private var callback: (String) -> Unit
) {
    private lateinit var binding:LayoutExamWorkBinding

    init {
        initView()
        initData()
    }

    private fun initView() {
        binding = LayoutExamWorkBinding.inflate(activity.layoutInflater)
        group.removeAllViews()
        group.addView(binding.root)

        binding.workHandwrite.setOnClickListener {
            chooseFromType("ImgHandwrite")
        }

        binding.workExam.setOnClickListener {
            chooseFromType("ImgExam")
        }
        binding.workBook.setOnClickListener {
            chooseFromType("ImgBook")
        }
    }

    private fun initData() {
        // Example: an incoming "ImgBook" selects and reports the book choice directly, while
        // "EXAM" falls back to handwriting.
        if(type == "EXAM"){
            chooseFromType("ImgHandwrite")
        }else{
            chooseFromType(type)
        }
    }

    private fun chooseFromType(type:String) {
        // The callback runs before the alpha update and for every key, including ones with no
        // button. An unrecognized key is therefore still reported while all three buttons dim to
        // 0.5.
        callback(type)
        when(type)
        {
            "ImgHandwrite" -> {
                binding.workHandwrite.setAlpha(1.0f)
                binding.workExam.setAlpha(0.5f)
                binding.workBook.setAlpha(0.5f)
            }
            "ImgExam" -> {
                binding.workHandwrite.setAlpha(0.5f)
                binding.workExam.setAlpha(1.0f)
                binding.workBook.setAlpha(0.5f)
            }
            "ImgBook" -> {
                binding.workHandwrite.setAlpha(0.5f)
                binding.workExam.setAlpha(0.5f)
                binding.workBook.setAlpha(1.0f)
            }
            else -> {
                binding.workHandwrite.setAlpha(0.5f)
                binding.workExam.setAlpha(0.5f)
                binding.workBook.setAlpha(0.5f)
            }
        }
    }

    /**
     * Returns the root that initView has already added to the group.
     */
    fun bindView(): View {
        return binding.root
    }
}
