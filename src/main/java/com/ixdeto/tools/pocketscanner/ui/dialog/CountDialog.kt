/*
 * Lets the user pick one counting task from three tabbed groups, shown as a three-column icon grid
 * in a bottom sheet, then reports the chosen task type and its label. Each tab copies its fixed
 * group into typeList, the list handed to the adapter, and refreshes the grid. Tapping an icon
 * updates selectType and selectTitle and redraws the grid so the highlight moves. The confirm
 * button cancels the dialog and passes both values to the callback. The selection persists across
 * tab switches, so the chosen item may sit in a group that is not currently shown.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.bean.Count
import com.ixdeto.tools.pocketscanner.constant.CountTaskType
import com.ixdeto.tools.pocketscanner.constant.CountType
import com.ixdeto.tools.pocketscanner.databinding.DialogCountBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemRecognizeBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog

class CountDialog(
    private val activity: Activity,
    private val type: CountTaskType,
    private val callback: (CountTaskType, String) -> Unit
) :
    BaseDialog(activity) {
    private lateinit var binding: DialogCountBinding

    private lateinit var adapter: DataAdapter<Count>

    private var projectList: ArrayList<Count> = arrayListOf(
        Count(CountTaskType.ScanRebar, "钢筋计数", CountType.Project, R.drawable.count_project_1),
        Count(CountTaskType.ScanSteelPipe, "钢管计数", CountType.Project, R.drawable.count_project_2),
        Count(CountTaskType.ScanSquareTube, "方管计数", CountType.Project, R.drawable.count_project_3),
        Count(CountTaskType.ClothRoll, "布管计数", CountType.Project, R.drawable.count_project_4),
        Count(CountTaskType.RoundWood, "圆木计数", CountType.Project, R.drawable.count_project_5),
        Count(CountTaskType.WoodSquare, "方木计数", CountType.Project, R.drawable.count_project_6),
    )

    private var commonList: ArrayList<Count> = arrayListOf(
        Count(CountTaskType.ScanRound, "通用圆形", CountType.Common, R.drawable.count_common_1),
        Count(CountTaskType.ScanSquare, "通用方形", CountType.Common, R.drawable.count_common_2),
        Count(CountTaskType.scanHollow, "通用空心", CountType.Common, R.drawable.count_common_3),
        Count(CountTaskType.solid, "通用实心", CountType.Common, R.drawable.count_common_4),
    )

    private var lifeList: ArrayList<Count> = arrayListOf(
        Count(CountTaskType.ScanChopsticks, "筷子", CountType.Life, R.drawable.count_life_1),
        Count(CountTaskType.BambooSticks, "竹签", CountType.Life, R.drawable.count_life_2),
        Count(CountTaskType.ScanPearl, "珍珠", CountType.Life, R.drawable.count_life_3),
        Count(CountTaskType.ScanButtons, "纽扣", CountType.Life, R.drawable.count_life_4),
    )

    /**
     * This is the list handed to the adapter; selectTag clears and refills it in place and then
     * calls notifyDataSetChanged.
     */
    private var typeList: ArrayList<Count> = arrayListOf()


    private var selectType: CountTaskType = type
    /**
     * Starts as the name of the type passed in, and follows selectType once an item is tapped.
     */
    private var selectTitle: String = (projectList + commonList + lifeList).first { it.type == type }.name


    override fun initView() {
        binding = DialogCountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        binding.project.setOnClickListener {
            selectTag(CountType.Project)
        }
        binding.common.setOnClickListener {
            selectTag(CountType.Common)
        }
        binding.life.setOnClickListener {
            selectTag(CountType.Life)
        }
        // Reports the current selection, which is still the constructor's type and name when
        // nothing was tapped.
        binding.task.setOnClickListener {
            cancel()
            callback.invoke(selectType,selectTitle)
        }

    }

    /**
     * Reads binding and, through selectTag, the adapter, so initView must have run and the grid
     * must be set up before the first tab is selected.
     */
    override fun initData() {
        initRecognizeWidget()

        // Opens on the Common tab whatever type was passed in.
        selectTag(CountType.Common)
    }

    private fun initRecognizeWidget() {
        adapter = DataAdapter.Builder<Count>()
            .setLayoutId(R.layout.item_recognize)
            .setData(typeList)
            .addBindView { itemView, itemData ->
                val binding = ItemRecognizeBinding.bind(itemView)
                binding.img.setImageResource(itemData.iconRes)
                binding.name.text = itemData.name

                // The highlight comes from comparing with selectType on every bind, not from
                // stored per-item state, so a rebind is enough to move it.
                if (selectType == itemData.type) {
                    binding.img.foreground = ContextCompat.getDrawable(
                        activity,
                        R.drawable.item_recognize_mask
                    )
                } else {
                    binding.img.foreground = null
                }

                itemView.setOnClickListener {
                    selectType = itemData.type
                    selectTitle = itemData.name
                    // Rebinds every row so the old item loses its mask and the new one gains it;
                    // with four items, for example, this covers positions 0 to 3.
                    adapter.notifyItemRangeChanged(0, typeList.size)
                }

            }.create()
        binding.function.adapter = adapter
        // Removes animations from the rebinding updates that follow each tap.
        binding.function.itemAnimator = null
        binding.function.layoutManager = GridLayoutManager(activity, 3)
    }

    /**
     * Clears all three tab backgrounds first so only the chosen tab ends up with the gradient,
     * then sets the text colors and swaps the grid's contents; selectType is left untouched.
     */
    private fun selectTag(type: CountType) {
        binding.project.background = null
        binding.common.background = null
        binding.life.background = null

        when (type) {
            CountType.Project -> {
                // Black marks unselected tabs, white the selected one.
                binding.common.setTextColor(Color.BLACK)
                binding.project.setTextColor(Color.WHITE)
                binding.life.setTextColor(Color.BLACK)

                binding.project.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.background_gradient_example
                )
                typeList.clear()
                typeList.addAll(projectList)
                // A full refresh is used because the whole group changes, in both size and
                // contents.
                adapter.notifyDataSetChanged()
            }
            CountType.Common -> {
                binding.common.setTextColor(Color.WHITE)
                binding.project.setTextColor(Color.BLACK)
                binding.life.setTextColor(Color.BLACK)

                binding.common.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.background_gradient_example
                )
                typeList.clear()
                typeList.addAll(commonList)
                adapter.notifyDataSetChanged()
            }
            CountType.Life -> {
                binding.common.setTextColor(Color.BLACK)
                binding.project.setTextColor(Color.BLACK)
                binding.life.setTextColor(Color.WHITE)
                binding.life.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.background_gradient_example
                )

                typeList.clear()
                typeList.addAll(lifeList)
                adapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    override fun show() {
        val window = window
        // Sizing is skipped when there is no window, but the dialog is still shown.
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            // Anchored to the bottom at full width, with a height that follows the content.
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND//灰色背景
            layoutParams.dimAmount = 0.5f //灰度
            window.attributes = layoutParams
        }
        super.show()
    }


}
