/*
 * Lets the user pick one language from a checklist and hands the pick back to the caller as an
 * activity result. The "type" extra decides the list: "from" loads a source list that starts with
 * an auto-detect entry, and any other non-null value loads the target list. selectType drives
 * which row shows a check, and selectResource holds the tapped entry. The adapter must be built
 * before either list loader runs, and the "完成" option returns the current selectResource before
 * closing.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ql.recovery.bean.Resource
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityLanguageBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemLanguageBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity

class LanguageSelectActivity : BaseActivity() {
    //页面的布局视图
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Code of the row that shows the checkmark, compared with each row's type on bind; initData
     * resets it to "auto" or "zh" to match the list it loads.
     */
    private var selectType = "auto"
    private val mainList = arrayListOf<Resource>()
    private lateinit var adapter: DataAdapter<Resource>
    /**
     * Set only by a row tap, so it stays null while just the default row is checked.
     */
    private var selectResource: Resource? = null
    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // Attaches the page layout to the base activity's container instead of setting a content
        // view of its own.
        binding = ActivityLanguageBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        binding.includeTitle.ivBack.setOnClickListener { finish() }
        binding.includeTitle.tvOption.setOnClickListener { setCallBack() }
    }

    override fun initData() {
        binding.includeTitle.tvOption.text="完成"
        // Must come before the when, since both list loaders call notifyDataSetChanged on the
        // lateinit adapter.
        initLanguageWidget()
        when(intent.getStringExtra("type")){
            // With no type extra, no list is loaded and the title stays unset, so the page shows
            // an empty list.
            null->{}
            "from"->{
                selectType = "auto"
                binding.includeTitle.tvName.text="源语言"
                getFromLanguages()
            }
            else->{
                // Any non-null value other than "from", such as "to", takes this branch and
                // preselects Chinese.
                selectType = "zh"
                binding.includeTitle.tvName.text="目标语言"
                getToLanguages()
            }
        }
    }

    private fun initLanguageWidget() {
        // Rows are built from mainList, so the loaders refill that list instead of replacing it.
        adapter =
            DataAdapter.Builder<Resource>().setData(mainList).setLayoutId(R.layout.item_language)
                .addBindView { itemView, itemData ->
                    val itemBinding = ItemLanguageBinding.bind(itemView)
                    itemBinding.name.text = itemData.name
                    // Exactly one row matches at a time, because every type in each list is
                    // distinct.
                    if (selectType == itemData.type) itemBinding.check.visibility = View.VISIBLE
                    else itemBinding.check.visibility = View.GONE
                    itemView.setOnClickListener {
                        selectType = itemData.type
                        selectResource = itemData
                        // Redraws every row so the old check is hidden and the new one shown; e.g.
                        // tapping "en" after "auto" moves the check from row one to row four.
                        adapter.notifyDataSetChanged()
                    }
                }.create()
        binding.language.adapter = adapter
        binding.language.layoutManager = LinearLayoutManager(this)
    }

    /**
     * 全部源语言数据
     * 自动检测-auto  中文-zh  日语-jp  英语-en  西班牙语-es
     * 法语-fr  德语-de  意大利语-it  韩语-kor  葡萄牙语-pt
     * 荷兰语-nl  俄语-ru  泰语-th  土耳其语-tr  罗马尼亚语-rom
     * 瑞典语-swe  印尼语-id  波兰语-pl  阿拉伯语-ar  希腊语-el  匈牙利语-hu
     */
    private fun getFromLanguages() {
        // 21 entries: the 20 target languages plus "auto" at the top.
        val list = arrayListOf<Resource>()
        list.add(Resource("auto", 0, "自动检测"))
        list.add(Resource("zh", 0, "中文"))
        list.add(Resource("jp", 0, "日语"))
        list.add(Resource("en", 0, "英语"))
        list.add(Resource("es", 0, "西班牙语"))
        list.add(Resource("fr", 0, "法语"))
        list.add(Resource("de", 0, "德语"))
        list.add(Resource("it", 0, "意大利语"))
        list.add(Resource("kor", 0, "韩语"))
        list.add(Resource("pt", 0, "葡萄牙语"))
        list.add(Resource("nl", 0, "荷兰语"))
        list.add(Resource("ru", 0, "俄语"))
        list.add(Resource("th", 0, "泰语"))
        list.add(Resource("tr", 0, "土耳其语"))
        list.add(Resource("rom", 0, "罗马尼亚语"))
        list.add(Resource("swe", 0, "瑞典语"))
        list.add(Resource("id", 0, "印尼语"))
        list.add(Resource("pl", 0, "波兰语"))
        list.add(Resource("ar", 0, "阿拉伯语"))
        list.add(Resource("el", 0, "希腊语"))
        list.add(Resource("hu", 0, "匈牙利语"))

        // Clear then addAll keeps the same list object the adapter was given.
        mainList.clear()
        mainList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * 全部目标语言数据
     * 中文-zh  日语-jp  英语-en  西班牙语-es
     * 法语-fr  德语-de  意大利语-it  韩语-kor  葡萄牙语-pt
     * 荷兰语-nl  俄语-ru  泰语-th  土耳其语-tr  罗马尼亚语-rom
     * 瑞典语-swe  印尼语-id  波兰语-pl  阿拉伯语-ar  希腊语-el  匈牙利语-hu
     */
    private fun getToLanguages() {
        // Same entries as the source list minus "auto", so a target is always a concrete language.
        val list = arrayListOf<Resource>()
        list.add(Resource("zh", 0, "中文"))
        list.add(Resource("jp", 0, "日语"))
        list.add(Resource("en", 0, "英语"))
        list.add(Resource("es", 0, "西班牙语"))
        list.add(Resource("fr", 0, "法语"))
        list.add(Resource("de", 0, "德语"))
        list.add(Resource("it", 0, "意大利语"))
        list.add(Resource("kor", 0, "韩语"))
        list.add(Resource("pt", 0, "葡萄牙语"))
        list.add(Resource("nl", 0, "荷兰语"))
        list.add(Resource("ru", 0, "俄语"))
        list.add(Resource("th", 0, "泰语"))
        list.add(Resource("tr", 0, "土耳其语"))
        list.add(Resource("rom", 0, "罗马尼亚语"))
        list.add(Resource("swe", 0, "瑞典语"))
        list.add(Resource("id", 0, "印尼语"))
        list.add(Resource("pl", 0, "波兰语"))
        list.add(Resource("ar", 0, "阿拉伯语"))
        list.add(Resource("el", 0, "希腊语"))
        list.add(Resource("hu", 0, "匈牙利语"))

        mainList.clear()
        mainList.addAll(list)
        adapter.notifyDataSetChanged()
    }
    private fun setCallBack(){
        val intent=Intent().apply {
            // Carries null when no row was tapped, even though a default row is shown checked.
            putExtra("resource", selectResource)
        }
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
}
