/*
 * Bottom-sheet dialog for picking one recognition category from a three-column grid and returning
 * it with its display title. typeList, titleList and imgList are parallel lists matched by index,
 * so an entry added to one must be added to all three at the same position. selectType and
 * selectTitle hold the current pick: the constructor's type seeds it, a grid tap changes it, and
 * the task button closes the dialog and passes both to callback. initData builds the grid on
 * binding, so initView must run first.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.constant.RecognizeTaskType
import com.ixdeto.tools.pocketscanner.databinding.DialogRecognizeBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemRecognizeBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog

class RecognizeDialog(
    private val activity: Activity,
    private val type:RecognizeTaskType,
    private val callback: (RecognizeTaskType,String) -> Unit,
) : BaseDialog(activity) {

    private var imgList = arrayListOf(
        R.drawable.item_recognize_1,
        R.drawable.item_recognize_2,
        R.drawable.item_recognize_3,
        R.drawable.item_recognize_4,
        R.drawable.item_recognize_5,
        R.drawable.item_recognize_7,
        R.drawable.item_recognize_8,
    )

    private var titleList = arrayListOf(
        "通用物品识别",
        "动物识别",
        "植物识别",
        "Logo识别",
        "菜品识别",
        "货币识别",
        "地标识别",
    )
    private var selectType:RecognizeTaskType = type
    /**
     * Starts at index 0; initData sets it to the title that matches selectType.
     */
    private var selectTitle:String = titleList[0]

    private var typeList = arrayListOf(
        RecognizeTaskType.advanced_general,
        RecognizeTaskType.animal,
        RecognizeTaskType.plant,
        RecognizeTaskType.logo,
        RecognizeTaskType.dish,
        RecognizeTaskType.currency,
        RecognizeTaskType.landmark,
    )

    private lateinit var binding: DialogRecognizeBinding

    override fun initData() {
        // indexOf gives -1 for a type not in typeList, and getOrElse then keeps the current title;
        // for plant the index is 2, which gives the third title.
        selectTitle = titleList.getOrElse(typeList.indexOf(selectType)) { selectTitle }
        initRecognizeWidget()
    }

    override fun initView() {
        binding = DialogRecognizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        binding.task.setOnClickListener {
            cancel()
            callback(selectType,selectTitle)
        }
    }

    /**
     * Assigned in initRecognizeWidget; the item click listener reads it later, after create has
     * returned.
     */
    private lateinit var adapter:DataAdapter<RecognizeTaskType>

    private fun initRecognizeWidget() {
        adapter = DataAdapter.Builder<RecognizeTaskType>()
            .setLayoutId(R.layout.item_recognize)
            .setData(typeList)
            .addBindView { itemView, itemData, itemPosition ->
                val itemBinding = ItemRecognizeBinding.bind(itemView)
                //图片
                itemBinding.img.setImageResource(imgList[itemPosition])
                //标题
                itemBinding.name.text = titleList[itemPosition]
                // The mask drawable marks the selected cell; the else branch clears it because
                // recycled item views keep their old foreground.
                if(selectType == itemData){
                    itemBinding.img.foreground = ContextCompat.getDrawable(activity, R.drawable.item_recognize_mask)
                }else{
                    itemBinding.img.foreground = null
                }
                itemView.setOnClickListener {
                    selectType = itemData
                    selectTitle = titleList[itemPosition]
                    // Rebinding every position lets the old selection lose its mask and the new
                    // one gain it, since only the tapped view is known here.
                    adapter.notifyItemRangeChanged(0,typeList.size)
                }
            }
            .create()
        binding.function.adapter = adapter
        // With no item animator, the rebinding after a tap is drawn at once, without change
        // animations.
        binding.function.itemAnimator = null
        // Seven categories in three columns fill rows of 3, 3 and 1.
        binding.function.layoutManager = GridLayoutManager(activity, 3)
    }

    override fun show() {
        window?.let { window ->
            window.decorView.setPadding(0,0,0,0)
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = 0.5f
            }
        }

        super.show()
    }
}
