/*
 * Bottom-anchored dialog that lets the user pick one of four ARUnit values and toggle a flat-focus
 * flag, then passes both to the caller's callback when confirm is tapped. initView inflates the
 * layout and highlights the starting unit, and initData wires the buttons, so initData relies on
 * binding already being set. setARUnit and changeFlatFocusMode hold the pending choice in mARUnit
 * and mFlatFocus, which only the confirm button reads; closing throws them away. show sizes and
 * places the window before it appears.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.constant.ARUnit
import com.ixdeto.tools.pocketscanner.databinding.DialogArSettingBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

/**
 * unit and flatFocus are the starting selection, and callback receives the final pair only from
 * the confirm button.
 */
class ARSettingDialog(
    private val activity: Activity,
    private val unit: ARUnit,
    private var flatFocus: Boolean,
    private val callback: (ARUnit, Boolean) -> Unit
) : BaseDialog(activity) {
    private lateinit var binding: DialogArSettingBinding

    /**
     * The pending unit, set from the constructor value in initView and replaced on each unit tap.
     */
    private lateinit var mARUnit: ARUnit
    private var mFlatFocus = true

    override fun initView() {
        binding = DialogArSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With cancelable off, the back key won't dismiss it, so the dialog closes only through
        // the close or confirm buttons.
        setCancelable(false)

        mARUnit = unit
        mFlatFocus = flatFocus
        setARUnit(unit)
    }

    override fun initData() {
        binding.close.setOnClickListener {
            cancel()
        }

        binding.unitIn.setOnClickListener {
            setARUnit(ARUnit.IN)
        }

        binding.unitFt.setOnClickListener {
            setARUnit(ARUnit.FT)
        }

        binding.unitCm.setOnClickListener {
            setARUnit(ARUnit.CM)
        }

        binding.unitM.setOnClickListener {
            setARUnit(ARUnit.M)
        }

        // The dialog is dismissed first, then the pending values are reported; the close button
        // above skips the callback, so the caller keeps its old settings.
        binding.confirm.setOnClickListener {
            cancel()
            callback(mARUnit, mFlatFocus)
        }

        binding.flatFocus.setOnClickListener {
            changeFlatFocusMode()
        }
    }

    /**
     * Records the choice and restyles all four unit buttons so that only the chosen one has the
     * blue rounded background and white text, while the others get no background and black text.
     * For example, tapping cm sets mARUnit to CM, gives unitCm the drawable, and clears in, ft and
     * m.
     */
    private fun setARUnit(unit: ARUnit) {
        mARUnit = unit
        when (unit) {
            ARUnit.IN -> {
                binding.unitIn.setBackground(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.shape_corner_blue_21,
                        null
                    )
                )
                binding.unitFt.setBackground(null)
                binding.unitCm.setBackground(null)
                binding.unitM.setBackground(null)

                binding.unitIn.setTextColor(Color.WHITE)
                binding.unitFt.setTextColor(Color.BLACK)
                binding.unitCm.setTextColor(Color.BLACK)
                binding.unitM.setTextColor(Color.BLACK)
            }

            ARUnit.FT -> {
                binding.unitFt.setBackground(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.shape_corner_blue_21,
                        null
                    )
                )
                binding.unitIn.setBackground(null)
                binding.unitCm.setBackground(null)
                binding.unitM.setBackground(null)

                binding.unitFt.setTextColor(Color.WHITE)
                binding.unitIn.setTextColor(Color.BLACK)
                binding.unitCm.setTextColor(Color.BLACK)
                binding.unitM.setTextColor(Color.BLACK)
            }

            ARUnit.CM -> {
                binding.unitCm.setBackground(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.shape_corner_blue_21,
                        null
                    )
                )
                binding.unitFt.setBackground(null)
                binding.unitIn.setBackground(null)
                binding.unitM.setBackground(null)

                binding.unitCm.setTextColor(Color.WHITE)
                binding.unitFt.setTextColor(Color.BLACK)
                binding.unitIn.setTextColor(Color.BLACK)
                binding.unitM.setTextColor(Color.BLACK)
            }

            ARUnit.M -> {
                binding.unitM.setBackground(
                    ResourcesCompat.getDrawable(
                        activity.resources,
                        R.drawable.shape_corner_blue_21,
                        null
                    )
                )
                binding.unitFt.setBackground(null)
                binding.unitCm.setBackground(null)
                binding.unitIn.setBackground(null)

                binding.unitIn.setTextColor(Color.BLACK)
                binding.unitFt.setTextColor(Color.BLACK)
                binding.unitCm.setTextColor(Color.BLACK)
                binding.unitM.setTextColor(Color.WHITE)
            }

            else -> {}
        }
    }

    /**
     * Flips flatFocus and swaps the switch image to match, closed for false and open for true. It
     * then mirrors the new value into mFlatFocus for confirm to read.
     */
    private fun changeFlatFocusMode() {
        if (flatFocus) {
            flatFocus = false
            binding.flatFocus.setImageResource(R.drawable.ar_swift_close)
        } else {
            flatFocus = true
            binding.flatFocus.setImageResource(R.drawable.ar_swift_open)
        }
        mFlatFocus = flatFocus
    }

    override fun show() {
        AppUtil.getScreenWidth(activity)
        window!!.decorView.setPadding(0, 0, 0, 0)

        // The params are set before super.show(), so the dialog appears already anchored to the
        // bottom edge at full width, with a height that fits its content.
        val wl = window!!.attributes
        wl.gravity = Gravity.BOTTOM

        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This assignment replaces any existing flags with FLAG_DIM_BEHIND alone, and a dimAmount
        // of 0.5 darkens the screen behind to half.
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wl.dimAmount = 0.5f

        window!!.attributes = wl
        super.show()
    }
}
