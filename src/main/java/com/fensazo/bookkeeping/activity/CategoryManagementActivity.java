/*
 * Runs the screen for managing bookkeeping categories of one type at a time, expenditure or
 * income. It shows a visible list that can be reordered by dragging and deleted from, a hidden
 * list whose items can be restored, and a popup for adding a new category. Every change is written
 * straight to CategoryDao. refreshCategories then reloads one or both lists for currentType, using
 * a code chosen by the caller. initViews binds the views, builds both adapters with their
 * listeners and loads both lists; the expenditure/income toggle switches currentType and reloads.
 */
package com.fensazo.bookkeeping.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.adapter.CategoryHideAdapter;
import com.fensazo.bookkeeping.adapter.CategoryMinusAdapter;
import com.fensazo.bookkeeping.adapter.EditTitleAdapter;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.CategoryBean;
import com.fensazo.bookkeeping.bean.EditTitleBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.CategoryDao;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理
 */

public class CategoryManagementActivity extends BaseActivity {

    @BindView(R.id.category_management_iv_return)
    ImageView categoryManagementIvReturn;
    @BindView(R.id.category_management_carry_out)
    TextView  categoryManagementCarryOut;
    @BindView(R.id.category_management_title)
    RelativeLayout categoryManagementTitle;
    @BindView(R.id.category_management_expenditure)
    TextView  categoryManagementExpenditure;
    @BindView(R.id.category_management_income)
    TextView  categoryManagementIncome;
    @BindView(R.id.category_management_ll)
    LinearLayout categoryManagementLl;
    @BindView(R.id.category_management_recyclerview)
    RecyclerView categoryManagementRecyclerview;
    @BindView(R.id.category_management_vi)
    View categoryManagementVi;
    @BindView(R.id.category_management_add_category)
    TextView categoryManagementAddCategory;
    @BindView(R.id.category_management_ll_hide)
    LinearLayout categoryManagementLlHide;
    @BindView(R.id.category_management_hide)
    RecyclerView categoryManagementHide;
    private CategoryMinusAdapter categoryAdapter;
    private CategoryHideAdapter hideCategoryAdapter;
    /**
     * Rows of the visible list. Each refresh replaces this list with a fresh query result, and the
     * drag and delete listeners index it by adapter position.
     */
    private List<CategoryBean> categoryList = new ArrayList<>();
    private List<CategoryBean> hideCategoryList = new ArrayList<>();  //隐藏的
    private int currentType = 0; // 0 = 支出, 1 = 收入
    /**
     * Holds the category most recently restored from the hidden list; within this class it is only
     * ever written.
     */
    private CategoryBean selectedCategory = new CategoryBean();

    /**
     * Builds a full-screen popup each time it is called: a name field, an icon preview and a grid
     * of icon choices. Confirming inserts a category of the current type.
     */
    private void showAddCategoryPopup() {
        // The first child of the content frame; it is used only as the anchor view for
        // showAtLocation.
        final View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View inflate = View.inflate(this, R.layout.edit_title_popwindow, null);

        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;

        FrameLayout cancelButton = inflate.findViewById(R.id.etp_chuo);
        FrameLayout okButton = inflate.findViewById(R.id.etp_duei);
        ImageView img = inflate.findViewById(R.id.etp_category_avatar);
        EditText etp_category_link = inflate.findViewById(R.id.etp_category_link);
        RecyclerView recycler = inflate.findViewById(R.id.etp_recycler);
        // 默认选中"其他"
        final String[] selectedTitle = {"其他"};

        // The grid shows five icon choices per row. selectedTitle is a one-element array so that
        // the anonymous click listener can change a captured local. It keeps its default if no
        // icon is tapped.
        recycler.setLayoutManager(new GridLayoutManager(this, 5));
        EditTitleAdapter adapter = new EditTitleAdapter(R.layout.edit_title_item, MyApplication.getInstance().getEditTitles());
        recycler.setAdapter(adapter);

        // The popup is sized to the full display, so its translucent background covers and dims
        // the whole screen behind the dialog.
        final PopupWindow popupWindow = new PopupWindow(inflate, windowWidth, windowHeight);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable lets the EditText receive keyboard input. ADJUST_PAN shifts the popup so the
        // field stays visible above the soft keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(CategoryManagementActivity.this).playRejectSound();
                popupWindow.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(CategoryManagementActivity.this).playRejectSound();
                String name = etp_category_link.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("名字不能为空");
                    return;
                }
                // The duplicate check uses the name alone and does not look at currentType. A name
                // that already exists under the other type is therefore also refused.
                if (CategoryDao.existsByName(name)) {
                    showToast("已存在此类别，无需新增");
                    return;
                }
                // The new row takes currentType as its type and the chosen icon title. On success,
                // code 3 reloads both the visible and the hidden list.
                boolean success = CategoryDao.insertCategory(name, currentType, 0, true, selectedTitle[0]);
                if (success) {
                    showToast("新增成功");
                    refreshCategories(3);
                }
                // This line is reached only after both checks pass. The popup closes whether or
                // not the insert succeeded, and a failed insert shows no message.
                popupWindow.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // EditTitleBean.getImg is used as a drawable resource id. The preview image and
                // selectedTitle are updated together, so the saved title always matches the icon
                // shown.
                EditTitleBean editTitleBean = (EditTitleBean) adapter.getData().get(position);
                Resources res = getResources();
                Drawable icon = res.getDrawable(editTitleBean.getImg());
                img.setImageDrawable(icon);
                selectedTitle[0] = editTitleBean.getName();
            }
        });
    }


    /**
     * Sets up both lists. The visible list supports dragging through its cm_gd handle and deletion
     * through cm_gn. The hidden list supports restoring through cm_gn.
     */
    private void initRecyclerViews() {
        categoryAdapter = new CategoryMinusAdapter(R.layout.category_management_item, categoryList);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(categoryAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(categoryManagementRecyclerview);
        callback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this);
        categoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryManagementRecyclerview.setLayoutManager(categoryLayoutManager);
        categoryManagementRecyclerview.setAdapter(categoryAdapter);
        // Dragging starts from the child view with id cm_gd. onItemDragStart and onItemDragEnd are
        // both needed, because the end handler relies on the start position.
        categoryAdapter.enableDragItem(helper, R.id.cm_gd, true);
        categoryAdapter.setOnItemDragListener(new com.chad.library.adapter.base.listener.OnItemDragListener() {
            // Set by onItemDragStart. If a drag ends where it began, neither branch below runs and
            // nothing is written.
            int lastPosition = -1;

            /**
             * 拖拽结束时按新的顺序改写数据库里的sort值
             * @param viewHolder
             * @param position
             */
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // Runs after the list has already been reordered, so positions
                // lastPosition..position hold the new order, while each bean still carries its old
                // sort value. The sort values in the span are rotated so the database matches the
                // new order, and the beans take the same values, so a further drag before the next
                // query starts from the stored ones.
                List<CategoryBean> scList = new ArrayList<>();
                // Example, dragging from 4 up to 1: before the drag, rows 1..4 are A,B,C,X with
                // sorts 1,2,3,4. After the move, scList is X(4),A(1),B(2),C(3). C takes 4, then X
                // takes 1, A takes 2 and B takes 3.
                if (lastPosition > position) {
                    // 从下往上拖拽
                    for (int i = position; i <= lastPosition; i++) {
                        scList.add(categoryList.get(i));
                    }
                    if (scList.size() < 1) {
                        return;
                    }
                    // 最后一项取第一项的sort值
                    int size = scList.size();
                    CategoryBean findModel = scList.get(0);
                    CategoryBean endModel = scList.get(size - 1);
                    int findSort = findModel.getCategory_sort();
                    // findSort is saved because findModel's bean is overwritten in the loop below.
                    // The last item's database row is written first, from the first item's
                    // still-unchanged value.
                    CategoryDao.updateSort(endModel.getCategory_id(), findModel.getCategory_sort());

                    // 其余每项取后一项的sort值
                    for (int i = 0; i < size - 1; i++) {
                        // The loop runs in ascending order, so item i+1 is read before it is
                        // overwritten, at step i+1. endModel's bean changes only after the loop,
                        // so its old sort is still there for step size-2.
                        CategoryDao.updateSort(scList.get(i).getCategory_id(), scList.get(i + 1).getCategory_sort());
                        scList.get(i).setCategory_sort(scList.get(i + 1).getCategory_sort());
                    }
                    endModel.setCategory_sort(findSort);

                } else if (lastPosition < position) {
                    // 从上往下拖拽
                    for (int i = lastPosition; i <= position; i++) {
                        // Example, dragging from 1 down to 4: before the drag, rows 1..4 are
                        // X,A,B,C with sorts 1,2,3,4. After the move, scList is
                        // A(2),B(3),C(4),X(1). A takes 1, B takes 2, C takes 3 and X takes 4.
                        scList.add(categoryList.get(i));
                    }
                    if (scList.size() < 1) {
                        return;
                    }

                    // 第一项取最后一项的sort值
                    int size = scList.size();
                    CategoryBean findModel = scList.get(0);
                    CategoryBean endModel = scList.get(size - 1);
                    int endSort = endModel.getCategory_sort();
                    CategoryDao.updateSort(findModel.getCategory_id(), endModel.getCategory_sort());

                    // 其余每项取前一项的sort值
                    for (int i = 1; i < size; i++) {
                        // Every database write happens before any bean is changed, so each write
                        // reads its neighbour's original sort.
                        CategoryDao.updateSort(scList.get(i).getCategory_id(), scList.get(i - 1).getCategory_sort());
                    }
                    // The beans are updated in descending order so that each item copies its
                    // predecessor's value before that value is overwritten. Running this loop
                    // ascending would carry a single value down the whole span.
                    for (int i = size - 1; i > 0; i--) {
                        scList.get(i).setCategory_sort(scList.get(i - 1).getCategory_sort());
                    }
                    findModel.setCategory_sort(endSort);
                }
            }


            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                // 记录拖拽的起始位置
                lastPosition = position;
            }
        });

        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SoundManager.getInstance(CategoryManagementActivity.this).playRejectSound();
                int viewId = view.getId();

                // Custom categories that already have account records are hidden (display state
                // 1), not deleted. The record check matches on category name. Custom categories
                // without records are deleted. Built-in categories are always only hidden.
                if (viewId == R.id.cm_gn) {
                    // 删除
                    CategoryBean removed = categoryList.get(position);
                    if (removed.isCategory_customize()) {
                        boolean exists = AccountRecordDao.hasRecordsForCategory(removed.getCategory_name());
                        int category_id = removed.getCategory_id();
                        if (exists) {
                            CategoryDao.updateDisplayState(category_id, 1);
                            showToast("该类别以存在数据，无法删除，已为您隐藏");
                        } else {
                            CategoryDao.deleteById(category_id);
                        }
                    } else {
                        CategoryDao.updateDisplayState(removed.getCategory_id(), 1);
                    }
                    // The row is removed from the adapter right away. Code 2 then reloads only the
                    // hidden list and re-evaluates whether the hidden section should show.
                    categoryAdapter.remove(position);
                    refreshCategories(2);
                }

            }
        });


        // The hidden list gets an ItemTouchHelper but no drag handle, so rows in it are only
        // tapped, not reordered.
        hideCategoryAdapter = new CategoryHideAdapter(R.layout.category_management_item, hideCategoryList);
        ItemDragAndSwipeCallback hideCategoryCallback = new ItemDragAndSwipeCallback(hideCategoryAdapter);
        ItemTouchHelper hideCategoryHelper = new ItemTouchHelper(hideCategoryCallback);
        hideCategoryHelper.attachToRecyclerView(categoryManagementHide);
        LinearLayoutManager hideCategoryLayoutManager = new LinearLayoutManager(this);
        hideCategoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryManagementHide.setLayoutManager(hideCategoryLayoutManager);
        categoryManagementHide.setAdapter(hideCategoryAdapter);

        hideCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SoundManager.getInstance(CategoryManagementActivity.this).playRejectSound();
                int viewId = view.getId();
                if (viewId == R.id.cm_gn) {
                    // 取消隐藏
                    selectedCategory = hideCategoryList.get(position);
                    // Display state 0 marks a category as visible, matching the query used for the
                    // visible list in refreshCategories.
                    CategoryDao.updateDisplayState(selectedCategory.getCategory_id(), 0);

                    // With more hidden rows left, the visible list is reloaded and the row is
                    // removed locally. When this was the last hidden row, both lists are reloaded,
                    // so the hidden section's visibility is recomputed as well.
                    if (hideCategoryList.size() > 1) {
                        refreshCategories(1);
                        hideCategoryAdapter.remove(position);
                    } else {
                        refreshCategories(3);
                    }

                }
            }
        });
    }

    /**
     * Reloads lists for currentType. Code 1 reloads only the visible list (display 0) and leaves
     * the hidden section's visibility alone. Code 2 reloads only the hidden list (display 1). Any
     * other code, 3 at every call site, reloads both.
     */
    private void refreshCategories(int which) {
        switch (which) {
            case 1:

                // The old list is emptied and then replaced by the new query result, which is
                // handed to the adapter. After this the field refers to the list returned by the
                // DAO.
                categoryList.clear();
                categoryList = CategoryDao.queryByTypeAndDisplay(currentType, 0);
                categoryAdapter.setNewData(categoryList);
                break;
            case 2:
                hideCategoryList.clear();
                hideCategoryList = CategoryDao.queryByTypeAndDisplay(currentType, 1);
                hideCategoryAdapter.setNewData(hideCategoryList);
                // The hidden header and its list are shown only when the query returned a
                // non-null, non-empty list. A null or empty result hides both.
                if (hideCategoryList != null) {
                    if (hideCategoryList.size() > 0) {
                        categoryManagementLlHide.setVisibility(View.VISIBLE);
                        categoryManagementHide.setVisibility(View.VISIBLE);
                    } else {
                        categoryManagementLlHide.setVisibility(View.GONE);
                        categoryManagementHide.setVisibility(View.GONE);
                    }
                } else {
                    categoryManagementLlHide.setVisibility(View.GONE);
                    categoryManagementHide.setVisibility(View.GONE);
                }
                return;
            default:
                categoryList.clear();
                categoryList = CategoryDao.queryByTypeAndDisplay(currentType, 0);
                categoryAdapter.setNewData(categoryList);
                hideCategoryList.clear();
                hideCategoryList = CategoryDao.queryByTypeAndDisplay(currentType, 1);
                hideCategoryAdapter.setNewData(hideCategoryList);
                if (hideCategoryList != null) {
                    if (hideCategoryList.size() > 0) {
                        categoryManagementLlHide.setVisibility(View.VISIBLE);
                        categoryManagementHide.setVisibility(View.VISIBLE);
                    } else {
                        categoryManagementLlHide.setVisibility(View.GONE);
                        categoryManagementHide.setVisibility(View.GONE);
                    }
                } else {
                    categoryManagementLlHide.setVisibility(View.GONE);
                    categoryManagementHide.setVisibility(View.GONE);
                }
                return;
        }
    }


    /**
     * Handles the add, expenditure, income and back buttons. Tapping a tab always restyles the
     * toggle, but reloads only when currentType actually changes. Add opens the popup and back
     * finishes the activity; neither reaches the reload.
     */
    @OnClick({R.id.category_management_add_category, R.id.category_management_expenditure, R.id.category_management_income, R.id.category_management_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category_management_add_category:
                SoundManager.getInstance(this).playRejectSound();
                showAddCategoryPopup();
                return;
            case R.id.category_management_expenditure:
                SoundManager.getInstance(this).playRejectSound();
                // The background is set first and then fetched, so it can be tinted with the theme
                // colour. The cast requires theme_color_left_bg to inflate as a GradientDrawable;
                // the same holds for theme_color_right_bg below. Color.parseColor throws on a
                // malformed colour string.
                categoryManagementExpenditure.setBackgroundResource(R.drawable.theme_color_left_bg);
                GradientDrawable bg = (GradientDrawable) categoryManagementExpenditure.getBackground();
                bg.setColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));
                categoryManagementExpenditure.setTextColor(getResources().getColor(R.color.white));

                categoryManagementIncome.setBackgroundResource(R.drawable.white_right_bg);
                categoryManagementIncome.setTextColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));

                // Tapping the tab that is already selected returns here, so no reload takes place.
                if (currentType != 0) {
                    currentType = 0;
                } else {
                    return;
                }
                break;
            case R.id.category_management_income:
                SoundManager.getInstance(this).playRejectSound();
                categoryManagementExpenditure.setBackgroundResource(R.drawable.white_left_bg);
                categoryManagementExpenditure.setTextColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));

                categoryManagementIncome.setBackgroundResource(R.drawable.theme_color_right_bg);
                GradientDrawable bg1 = (GradientDrawable) categoryManagementIncome.getBackground();
                bg1.setColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));
                categoryManagementIncome.setTextColor(getResources().getColor(R.color.white));

                if (currentType != 1) {
                    currentType = 1;
                } else {
                    return;
                }
                break;
            case R.id.category_management_iv_return:
                SoundManager.getInstance(this).playRejectSound();
                finish();
                return;
            default:
                return;
        }
        // Reached only through a break, after currentType has changed. Both lists are reloaded for
        // the new type.
        refreshCategories(3);
    }

    /**
     * The order matters: the layout must be set before ButterKnife binds it, and the bound views
     * must exist before initRecyclerViews uses them. The first load runs only after both adapters
     * exist.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_category_management);
        ButterKnife.bind(this);
        initRecyclerViews();
        refreshCategories(3);

    }

    /**
     * Dereferences bound views, so it needs the views to be bound before it runs. The title bar
     * and the income text take the theme colour, and the toggle container gets an outline in that
     * colour.
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String themeColor) {
        initListeners();
        categoryManagementTitle.setBackgroundColor(Color.parseColor(themeColor));
        categoryManagementIncome.setTextColor(Color.parseColor(themeColor));
        // The outline has 4dp rounded corners, a 2dp stroke in the theme colour and a fully
        // transparent fill, so only the border shows.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(CommonUtils.dp2px(this, 4.0F));
        bg.setStroke(CommonUtils.dp2px(this, 2.0F), Color.parseColor(themeColor));
        bg.setColor(Color.parseColor("#00000000"));
        categoryManagementLl.setBackgroundDrawable(bg);

        // With a light status bar, the title text and back arrow are dark; otherwise both are
        // white.
        if (isLightStatusBar) {
            categoryManagementCarryOut.setTextColor(getResources().getColor(R.color.black));
            categoryManagementIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            categoryManagementCarryOut.setTextColor(getResources().getColor(R.color.white));
            categoryManagementIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

}
