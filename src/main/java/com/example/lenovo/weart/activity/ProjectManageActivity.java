/*
 * Lists projects on three pages of a ViewPager (published, unpublished and drafts), each backed by
 * a fragment that the activity drives through refreshData and resetSelect. A search box and a
 * right-side drawer with two filter grids (project type and demand type) feed the current page.
 * Every search, filter tap or reset reads the page index and passes the search text and that
 * page's own id lists to its fragment. Both filter adapters are shared by all pages, so their
 * checked marks are cleared and rebuilt from the page's lists whenever the page changes. A popup
 * menu toggles per-page batch editing, opens the drawer, or shows a bottom sheet for publishing a
 * new project.
 */
package com.example.lenovo.weart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.SimpleFilterTextAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.SimpleFilterTextBean;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.fragment.PMdraftFragment;
import com.example.lenovo.weart.fragment.PMpublishedFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds three parallel sets of state, indexed by ViewPager position 0, 1 and 2: a fragment, an
 * indicator layout with its tab label, two filter id lists and a batch-edit flag. Every handler
 * branches on pmVp.getCurrentItem() to pick the set it works on.
 */
public class ProjectManageActivity extends BaseGrayStatusActivity {
    @BindView(R.id.base_clear_iv)
    ImageView baseClearIv;
    @BindView(R.id.base_search_iv)
    ImageView baseSearchIv;
    @BindView(R.id.base_search_et)
    EditText baseSearchEt;
    @BindView(R.id.pm_first_tv)
    TextView pmFirstTv;
    @BindView(R.id.pm_rl_first)
    RelativeLayout pmRlFirst;
    @BindView(R.id.pm_second_tv)
    TextView pmSecondTv;
    @BindView(R.id.pm_rl_second)
    RelativeLayout pmRlSecond;
    @BindView(R.id.pm_third_tv)
    TextView pmThirdTv;
    @BindView(R.id.pm_rl_third)
    RelativeLayout pmRlThird;
    @BindView(R.id.drawer_title)
    TextView drawerTitle;
    @BindView(R.id.pm_filter_reset)
    TextView pmFilterReset;
    @BindView(R.id.pm_fitler_complete)
    TextView pmFitlerComplete;
    /**
     * The pager's current item selects which fragment and which pair of filter lists every handler
     * acts on.
     */
    @BindView(R.id.pm_vp)
    ViewPager pmVp;
    /**
     * Drawer on the END side that holds the two filter grids; it is opened from the popup menu and
     * closed by the complete button.
     */
    @BindView(R.id.pm_drawer)
    DrawerLayout pmDrawer;
    @BindView(R.id.pm_indicator_rl)
    RelativeLayout pmIndicatorRl;
    @BindView(R.id.base_filter_rl)
    RelativeLayout baseFilterRl;
    @BindView(R.id.base_back_rl)
    RelativeLayout baseBackRl;
    /**
     * Three-column grid of project-type filters backed by typeList.
     */
    @BindView(R.id.pm_filter_rv)
    RecyclerView pmFilterRv;
    /**
     * Three-column grid of demand-type filters backed by xvqiuList.
     */
    @BindView(R.id.pm_demandType_filter)
    RecyclerView pmDemandTypeFilter;
    private PMdraftFragment pMdraftFragment;//草稿箱
    private PMpublishedFragment pMpublishedFragment1;//已发布
    private PMpublishedFragment unpublishFragment;//未发布
    /**
     * Indicator layouts in page order; switchTab shows only the one at the selected index.
     */
    private RelativeLayout[] mArray;
    /**
     * Tab labels in the same page order as mArray, so one index styles both the label and its
     * indicator.
     */
    private TextView[] mTextArray;
    private CustomFragmentPagerAdapter mPagerAdapter;
    /**
     * Pages in the order published, unpublished, drafts; this order fixes the meaning of indexes
     * 0, 1 and 2 everywhere in the activity.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private SimpleFilterTextAdapter typeAdapter;
    /**
     * Type filter items shared by all three pages; only their checked flags change, and those
     * flags mirror the id list of whichever page is current.
     */
    private List<SimpleFilterTextBean> typeList = new ArrayList<>();
    private SimpleFilterTextAdapter xvqiuAdapter;
    /**
     * Demand-type filter items, shared across pages in the same way as typeList.
     */
    private List<SimpleFilterTextBean> xvqiuList = new ArrayList<>();
    /**
     * Selected type ids for page 0; the list keeps its content while other pages are shown and is
     * cleared only by the reset button while page 0 is current.
     */
    private List<Integer> pageOneType = new ArrayList<>();
    /**
     * Selected demand-type ids for page 0, kept and cleared under the same rules as pageOneType.
     */
    private List<Integer> pageOneXvqiu = new ArrayList<>();
    /**
     * The lists for pages 1 and 2 follow the same rules as the page 0 lists.
     */
    private List<Integer> pageTwoType = new ArrayList<>();
    private List<Integer> pageTwoXvqiu = new ArrayList<>();
    private List<Integer> pageThreeType = new ArrayList<>();
    private List<Integer> pageThreeXvqiu = new ArrayList<>();

    /**
     * Batch-edit state of page 0: toggled from the popup menu, and set back to false whenever that
     * page is refreshed.
     */
    private boolean pageOneMulti    ;

    private boolean pageTwoMulti    ;

    private boolean pageThreeMulti    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage);
        // Binding must happen before the arrays below are built, because they capture the bound
        // views, which are null until then.
        ButterKnife.bind(this);
        mArray = new RelativeLayout[]{pmRlFirst, pmRlSecond, pmRlThird};
        mTextArray = new TextView[]{pmFirstTv, pmSecondTv, pmThirdTv};
        // Creates the three fragments that the filter and search listeners installed next call
        // into.
        initViewPager();
        initFilterData();
        initEditText();
        // A long press on the drafts tab lists the local project rows as they are stored.
        pmThirdTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                startActivity(new Intent(ProjectManageActivity.this, TestActivity.class));
                return true;
            }
        });
    }

    /**
     * Builds both filter grids and their click handlers. A click flips the item's checked flag,
     * adds or removes its id in the current page's list, redraws the grid and refreshes the
     * current page at once. Filters therefore take effect without pressing the complete button.
     */
    private void initFilterData() {
        String[] type = new String[]{"酒店","住宅", "办公", "商业", "公共空间", "其他"};
        // The loop stops one short of the last label, so items 0 to 4 get their index as id; for
        // example "办公" at index 2 gets id 2.
        for (int i = 0; i < type.length - 1; i++) {
           typeList.add(new SimpleFilterTextBean(i,false,false,type[i]));
        }
        // "其他" is added separately with id -1 instead of 5, which keeps it outside the 0 to 4
        // range of the other types.
        typeList.add(new SimpleFilterTextBean(-1,false,false,type[5]));

        typeAdapter = new SimpleFilterTextAdapter(typeList);
        pmFilterRv.setLayoutManager(new GridLayoutManager(this,3));
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleFilterTextBean filterTextBean = typeList.get(position);
                // Unchecking removes every entry equal to this id from the current page's list;
                // the ListIterator allows removal while iterating.
                if(filterTextBean.isChecked()){
                    filterTextBean.setChecked(false);
                    if(pmVp.getCurrentItem() == 0){
                        ListIterator<Integer> integerListIterator = pageOneType.listIterator();
                        while (integerListIterator.hasNext()){
                            if(integerListIterator.next() == filterTextBean.getId()){
                                integerListIterator.remove();
                            }
                        }
                    }
                    if(pmVp.getCurrentItem() == 1){
                        ListIterator<Integer> integerListIterator = pageTwoType.listIterator();
                        while (integerListIterator.hasNext()){
                            if(integerListIterator.next() == filterTextBean.getId()){
                                integerListIterator.remove();
                            }
                        }
                    }
                    if(pmVp.getCurrentItem() == 2){
                        ListIterator<Integer> integerListIterator = pageThreeType.listIterator();
                        while (integerListIterator.hasNext()){
                            if(integerListIterator.next() == filterTextBean.getId()){
                                integerListIterator.remove();
                            }
                        }
                    }
                }else {
                    // Checking appends the id to the current page's list; because the checked
                    // flags are rebuilt from that list, an id that shows unchecked is normally not
                    // already in it.
                    filterTextBean.setChecked(true);
                    if(pmVp.getCurrentItem() == 0){
                        pageOneType.add(filterTextBean.getId());
                    }
                    if(pmVp.getCurrentItem() == 1){
                        pageTwoType.add(filterTextBean.getId());
                    }
                    if(pmVp.getCurrentItem() == 2){
                        pageThreeType.add(filterTextBean.getId());
                    }
                }
                typeAdapter.notifyDataSetChanged();
                // Each refresh sets the page's batch-edit flag back to false, so the next
                // batch-edit tap calls resetSelect(true) again.
                if(pmVp.getCurrentItem() == 0){
                    pageOneMulti = false;
                    pMpublishedFragment1.refreshData(baseSearchEt.getText().toString(),pageOneType,pageOneXvqiu);
                }else if(pmVp.getCurrentItem() == 1){
                    pageTwoMulti = false;
                    unpublishFragment.refreshData(baseSearchEt.getText().toString(),pageTwoType,pageTwoXvqiu);
                }else{
                    pageThreeMulti = false;
                    // The drafts fragment's refreshData takes a fourth argument, which this
                    // activity always passes as true.
                    pMdraftFragment.refreshData(baseSearchEt.getText().toString(),pageThreeType,pageThreeXvqiu ,true);
                }
            }
        });
        pmFilterRv.setAdapter(typeAdapter);

        // Demand-type ids start at 1, so the three labels get ids 1, 2 and 3; for example "企业办公"
        // at index 2 gets id 3.
        String[] xvqiu = new String[]{"艺术品征集", "个人空间", "企业办公"};
        for (int i = 0; i < xvqiu.length; i++) {
            xvqiuList.add(new SimpleFilterTextBean(i+1,false,false,xvqiu[i]));
        }
        xvqiuAdapter = new SimpleFilterTextAdapter(xvqiuList);
        pmDemandTypeFilter.setLayoutManager(new GridLayoutManager(this,3));
        // Toggles, updates and refreshes in the same way as the type grid, but works on the
        // demand-type lists.
        xvqiuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleFilterTextBean filterTextBean = xvqiuList.get(position);
                if(filterTextBean.isChecked()){
                    filterTextBean.setChecked(false);
                    if(pmVp.getCurrentItem() == 0){
                        ListIterator<Integer> integerListIterator = pageOneXvqiu.listIterator();
                        while (integerListIterator.hasNext()){
                            if(integerListIterator.next() == filterTextBean.getId()){
                                integerListIterator.remove();
                            }
                        }

                    }
                    if(pmVp.getCurrentItem() == 1){
                        ListIterator<Integer> integerListIterator = pageTwoXvqiu.listIterator();
                        while (integerListIterator.hasNext()){
                            if(integerListIterator.next() == filterTextBean.getId()){
                                integerListIterator.remove();
                            }
                        }
                    }
                    if(pmVp.getCurrentItem() == 2){
                        ListIterator<Integer> integerListIterator = pageThreeXvqiu.listIterator();
                        while (integerListIterator.hasNext()){
                            if(integerListIterator.next() == filterTextBean.getId()){
                                integerListIterator.remove();
                            }
                        }
                    }
                }else {
                    filterTextBean.setChecked(true);
                    if(pmVp.getCurrentItem() == 0){
                        pageOneXvqiu.add(filterTextBean.getId());
                    }
                    if(pmVp.getCurrentItem() == 1){
                        pageTwoXvqiu.add(filterTextBean.getId());
                    }
                    if(pmVp.getCurrentItem() == 2){
                        pageThreeXvqiu.add(filterTextBean.getId());
                    }
                }
                xvqiuAdapter.notifyDataSetChanged();
                if(pmVp.getCurrentItem() == 0){
                    pageOneMulti = false;
                    pMpublishedFragment1.refreshData(baseSearchEt.getText().toString(),pageOneType,pageOneXvqiu);
                }else if(pmVp.getCurrentItem() == 1){
                    pageTwoMulti = false;
                    unpublishFragment.refreshData(baseSearchEt.getText().toString(),pageTwoType,pageTwoXvqiu);
                }else{
                    pageThreeMulti = false;
                    pMdraftFragment.refreshData(baseSearchEt.getText().toString(),pageThreeType,pageThreeXvqiu ,true);
                }
            }
        });
        pmDemandTypeFilter.setAdapter(xvqiuAdapter);


    }

    /**
     * Runs a search from the keyboard's search action with the same steps as refreshList: empty
     * text shows a prompt and stops, otherwise the keyboard is hidden and the current page is
     * refreshed.
     */
    private void initEditText() {
        baseSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(baseSearchEt.getText().toString())) {
                        Toast.makeText(ProjectManageActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        // The action is consumed even when the text is empty, so nothing else
                        // handles it.
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if(pmVp.getCurrentItem() == 0){
                        pageOneMulti = false;
                        pMpublishedFragment1.refreshData(baseSearchEt.getText().toString(),pageOneType,pageOneXvqiu);
                    }else if(pmVp.getCurrentItem() == 1){
                        pageTwoMulti = false;
                        unpublishFragment.refreshData(baseSearchEt.getText().toString(),pageTwoType,pageTwoXvqiu);
                    }else {
                        pageThreeMulti = false;
                        pMdraftFragment.refreshData(baseSearchEt.getText().toString(),pageThreeType,pageThreeXvqiu,true);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Creates the three pages and keeps the tab indicator and the shared filter grids in step with
     * the selected page.
     */
    private void initViewPager() {
        pMpublishedFragment1 = PMpublishedFragment.newInstance("publish");
        unpublishFragment = PMpublishedFragment.newInstance("unpublish");
        pMdraftFragment = pMdraftFragment.newInstance();
        mFragments.add(pMpublishedFragment1);
        mFragments.add(unpublishFragment);
        mFragments.add(pMdraftFragment);
        mPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // With three pages, a limit of 3 means no page is destroyed when it leaves the screen, so
        // each page keeps its loaded list between tab switches.
        pmVp.setOffscreenPageLimit(3);
        pmVp.setAdapter(mPagerAdapter);
        pmVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
                // Both grids are cleared first and then re-checked from the new page's lists; for
                // example, if page 1 holds type ids [0, -1], "酒店" and "其他" show as checked after
                // switching to it.
                resetTypeFilter();
                resetXvqiuFilter();
                if (position == 0) {
                    for (SimpleFilterTextBean filterTextBean:typeList) {
                        for (Integer type:pageOneType){
                            if(filterTextBean.getId() == type){
                                filterTextBean.setChecked(true);
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                    for (SimpleFilterTextBean filterTextBean:xvqiuList) {
                        for (Integer xvqiu:pageOneXvqiu){
                            if(filterTextBean.getId() == xvqiu){
                                filterTextBean.setChecked(true);
                            }
                        }
                    }
                    xvqiuAdapter.notifyDataSetChanged();
                } else if (position == 1) {
                    for (SimpleFilterTextBean filterTextBean:typeList) {
                        for (Integer type:pageTwoType){
                            if(filterTextBean.getId() == type){
                                filterTextBean.setChecked(true);
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                    for (SimpleFilterTextBean filterTextBean:xvqiuList) {
                        for (Integer xvqiu:pageTwoXvqiu){
                            if(filterTextBean.getId() == xvqiu){
                                filterTextBean.setChecked(true);
                            }
                        }
                    }
                    xvqiuAdapter.notifyDataSetChanged();
                } else {
                    for (SimpleFilterTextBean filterTextBean:typeList) {
                        for (Integer type:pageThreeType){
                            if(filterTextBean.getId() == type){
                                filterTextBean.setChecked(true);
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                    for (SimpleFilterTextBean filterTextBean:xvqiuList) {
                        for (Integer xvqiu:pageThreeXvqiu){
                            if(filterTextBean.getId() == xvqiu){
                                filterTextBean.setChecked(true);
                            }
                        }
                    }
                    xvqiuAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * ButterKnife routes clicks from the listed views here, so every id in the annotation needs a
     * matching case below to have any effect.
     */
    @OnClick({R.id.base_clear_iv, R.id.pm_first_tv,R.id.base_back_rl, R.id.base_search_iv, R.id.pm_second_tv, R.id.pm_third_tv, R.id.base_filter_rl, R.id.pm_filter_reset, R.id.pm_fitler_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_clear_iv://清除
                // Clearing only empties the box; the page keeps its current results until the next
                // search, filter tap or reset.
                baseSearchEt.setText("");
                break;
            case R.id.base_search_iv://搜索
                refreshList();
                break;
            case R.id.pm_first_tv://已发布
                // setCurrentItem to the page already shown fires no onPageSelected, so the tab is
                // styled here directly as well.
                switchTab(0);
                pmVp.setCurrentItem(0);
                break;
            case R.id.pm_second_tv://未发布
                switchTab(1);
                pmVp.setCurrentItem(1);
                break;
            case R.id.pm_third_tv://草稿箱
                switchTab(2);
                pmVp.setCurrentItem(2);
                break;
            case R.id.base_filter_rl://右上角功能按钮
                showPoupMenu(view);
                break;
            // Reset empties the search text and both grids but clears only the current page's id
            // lists, so the other pages keep their filters. The refresh then runs with an empty
            // keyword, which the search paths would reject.
            case R.id.pm_filter_reset://重置
                baseSearchEt.setText("");
                resetTypeFilter();
                resetXvqiuFilter();
                if(pmVp.getCurrentItem() == 0){
                    pageOneType.clear();
                    pageOneXvqiu.clear();
                    pageOneMulti = false;
                    pMpublishedFragment1.refreshData(baseSearchEt.getText().toString(),pageOneType,pageOneXvqiu);
                }else if(pmVp.getCurrentItem() == 1){
                    pageTwoType.clear();
                    pageTwoXvqiu.clear();
                    pageTwoMulti = false;
                    unpublishFragment.refreshData(baseSearchEt.getText().toString(),pageTwoType,pageTwoXvqiu);
                }else {
                    pageThreeType.clear();
                    pageThreeXvqiu.clear();
                    pageThreeMulti = false;
                    // The text was just cleared, so passing "" gives the same keyword as the other
                    // branches.
                    pMdraftFragment.refreshData("",pageThreeType,pageThreeXvqiu,true);
                }
                break;
            case R.id.pm_fitler_complete://完成筛选
                // Filters are already applied on each tap, so completing only closes the drawer.
                pmDrawer.closeDrawer(Gravity.END, true);
                break;
            case R.id.base_back_rl://返回
                finish();
                break;

        }
    }

    /**
     * Unchecks every demand-type item without touching any page's id list, so only the display
     * changes.
     */
    private void resetXvqiuFilter() {
        for (SimpleFilterTextBean filterTextBean:xvqiuList) {
            filterTextBean.setChecked(false);
        }
        xvqiuAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every type item in the same display-only way as resetXvqiuFilter.
     */
    private void resetTypeFilter() {
        for (SimpleFilterTextBean filterTextBean:typeList) {
            filterTextBean.setChecked(false);
        }
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Search-icon path with the same checks as the keyboard action: empty text shows a prompt and
     * returns, otherwise the keyboard is hidden and the current page is refreshed with its own
     * lists.
     */
    private void refreshList() {
        if (TextUtils.isEmpty(baseSearchEt.getText().toString())) {
            Toast.makeText(ProjectManageActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        hideSoftInputMethod();
        if(pmVp.getCurrentItem() == 0){
            pageOneMulti = false;
            pMpublishedFragment1.refreshData(baseSearchEt.getText().toString(),pageOneType,pageOneXvqiu);
        }else if(pmVp.getCurrentItem() == 1){
            pageTwoMulti = false;
            unpublishFragment.refreshData(baseSearchEt.getText().toString(),pageTwoType,pageTwoXvqiu);
        }else{
            pageThreeMulti = false;
            pMdraftFragment.refreshData(baseSearchEt.getText().toString(),pageThreeType,pageThreeXvqiu,true);
        }
    }

    /**
     * Shows the menu anchored on the tapped filter button; a batch-edit tap flips the current
     * page's flag and passes the new value to that page's resetSelect.
     */
    private void showPoupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);

        MenuInflater inflater = popupMenu.getMenuInflater();

        inflater.inflate(R.menu.menu_wm, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_wm_multi://批量编辑
                        if(pmVp.getCurrentItem() == 0){
                            // For example, a false flag becomes true and resetSelect(true) is
                            // called; a second tap sends false.
                            if(pageOneMulti){
                                pageOneMulti = false;
                            }else {
                                pageOneMulti = true;
                            }
                            pMpublishedFragment1.resetSelect(pageOneMulti);
                        }else if(pmVp.getCurrentItem() == 1){
                            if(pageTwoMulti){
                                pageTwoMulti = false;
                            }else {
                                pageTwoMulti = true;
                            }
                            unpublishFragment.resetSelect(pageTwoMulti);
                        }else {
                            if(pageThreeMulti){
                                pageThreeMulti = false;
                            }else {
                                pageThreeMulti = true;
                            }
                            pMdraftFragment.resetSelect(pageThreeMulti);

                        }
                        break;
                    case R.id.menu_wm_filter://筛选
                        pmDrawer.openDrawer(Gravity.END, true);
                        break;
                    case R.id.menu_wm_add://发布
                        showFindArtDialog();
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * 发布项目
     *
     */
    private void showFindArtDialog() {
        // Bottom sheet with three choices; each starts FinderPublishProjectActivity with a "type"
        // extra of "1", "2" or "3" and then dismisses the sheet.
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.window_find_art_layout, null);
        TextView collectArt = (TextView) view.findViewById(R.id.collect_art_tv);
        TextView secondPersonalTv = (TextView) view.findViewById(R.id.second_personal_tv);
        TextView thirdCompanyTv = (TextView) view.findViewById(R.id.third_company_tv);
        collectArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectManageActivity.this, FinderPublishProjectActivity.class);
                // "1" to "3" are the same numbers the demand-type grid uses as ids for its three
                // entries.
                intent.putExtra("type","1");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        secondPersonalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectManageActivity.this, FinderPublishProjectActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        thirdCompanyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProjectManageActivity.this, FinderPublishProjectActivity.class);
                intent.putExtra("type","3");
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // Focusable so the sheet takes input focus from the activity; touches outside are not set
        // to dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        // Full width, while the height set next converts 274 dp to pixels; for example, at density
        // 3.0 it is 822 px.
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        popupWindow.setHeight((int) (274 * getResources().getDisplayMetrics().density));
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // Placed at the bottom-left of the window; pmFirstTv only supplies that window.
        popupWindow.showAtLocation(pmFirstTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity to half opacity while the sheet is open; the dismiss listener
        // below restores alpha 1 however the sheet closes.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });


    }

    /**
     * Hides the keyboard using the search box's window token, and only when the input method is
     * active.
     */
    private void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) baseSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(baseSearchEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * which must be 0, 1 or 2, or the array access throws. All tabs are first reset to a hidden
     * indicator and gray text, so exactly one tab is highlighted afterwards.
     */
    private void switchTab(int which) {
        for (RelativeLayout layout : mArray) {
            layout.setVisibility(View.GONE);
        }

        for (TextView textView : mTextArray) {
            textView.setTextColor(getResources().getColor(R.color.gray_666666));
        }

        mArray[which].setVisibility(View.VISIBLE);
        mTextArray[which].setTextColor(Color.WHITE);
    }
}
