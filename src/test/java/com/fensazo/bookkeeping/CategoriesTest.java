package com.fensazo.bookkeeping;

import static com.fensazo.bookkeeping.BillsTest.insert;
import static com.fensazo.bookkeeping.BillsTest.item;
import static com.fensazo.bookkeeping.BillsTest.open;
import static com.fensazo.bookkeeping.BillsTest.resume;
import static com.fensazo.bookkeeping.BillsTest.startMain;
import static com.fensazo.bookkeeping.BillsTest.tap;
import static com.fensazo.bookkeeping.BillsTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.bookkeeping.activity.CategoryManagementActivity;
import com.fensazo.bookkeeping.activity.WriteAnAccountActivity;
import com.fensazo.bookkeeping.bean.CategoryBean;
import com.fensazo.bookkeeping.utils.dao.CategoryDao;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** J7: category management, opened from the record screen's category grid. */
@Config(qualifiers = "w360dp-h640dp")
public class CategoriesTest extends RunningApp {

    @Test
    public void categoriesAreAddedReorderedHiddenAndDeleted() throws Exception {
        WriteAnAccountActivity w = write(startMain());
        RecyclerView grid = (RecyclerView) w.findViewById(R.id.an_account_recyclerview);
        // The last cell of the record grid is the add cell, so count - 1 opens category
        // management.
        item(w, R.id.an_account_recyclerview, grid.getAdapter().getItemCount() - 1).performClick();  // 添加
        CategoryManagementActivity cm = open(w, CategoryManagementActivity.class);

        // Add: an empty name and a used name are refused, a new one goes to the end of the list.
        assertEquals("名字不能为空", add(cm, ""));
        // 餐饮 is already one of the listed categories, so adding it again is refused by name.
        assertEquals("已存在此类别，无需新增", add(cm, "餐饮"));
        assertEquals("新增成功", add(cm, "宠物"));
        // Twelve categories were shown before, and the new one takes index 12, the end of the
        // list.
        assertEquals(13, shown(cm).size());
        assertEquals("宠物", shown(cm).get(12));
        View pet = item(cm, R.id.category_management_recyclerview, 12);
        // A custom category shows the cm_customize mark and the minus icon on its row.
        assertEquals(View.VISIBLE, pet.findViewById(R.id.cm_customize).getVisibility());
        assertIcon(R.mipmap.cm_jian, pet);

        // Drag the first row two rows down: the order is stored and the record grid follows it.
        drag(cm, 0, 2);
        // Display 0 is the shown list and 1 the hidden one, as the later asserts bear out. Row 0
        // (餐饮) dragged two rows down ends at index 2, so the rows it passes, 购物 and 日用, each move
        // up one.
        assertEquals("[购物, 日用, 餐饮, 交通]", names(CategoryDao.queryByTypeAndDisplay(0, 0)).subList(0, 4).toString());
        resume(w);
        assertEquals("购物", ((TextView) item(w, R.id.an_account_recyclerview, 0)
                .findViewById(R.id.write_account_aategory_item_name)).getText());
        // A second drag, before the list is read again, stores the order it shows.
        drag(cm, 0, 2);
        // The drag starts from the order the first drag left: [购物, 日用, 餐饮] becomes [日用, 餐饮, 购物].
        // This only holds if the adapter data followed the first drag.
        assertEquals("[日用, 餐饮, 购物, 交通]", names(CategoryDao.queryByTypeAndDisplay(0, 0)).subList(0, 4).toString());

        // Hide a default one (its minus button), then show it again from the hidden list.
        minus(cm, R.id.category_management_recyclerview, 3);  // 交通
        assertFalse(shown(cm).contains("交通"));
        assertEquals(View.VISIBLE, cm.findViewById(R.id.category_management_ll_hide).getVisibility());
        assertEquals("[交通]", names(CategoryDao.queryByTypeAndDisplay(0, 1)).toString());
        assertIcon(R.mipmap.cm_yingcang, item(cm, R.id.category_management_hide, 0));
        resume(w);
        assertEquals(13, grid.getAdapter().getItemCount());  // 12 shown (宠物 in, 交通 out) and 添加
        minus(cm, R.id.category_management_hide, 0);
        assertTrue(shown(cm).contains("交通"));
        // The hidden section goes away once its list is empty.
        assertEquals(View.GONE, cm.findViewById(R.id.category_management_ll_hide).getVisibility());

        // A custom one without bills is deleted; one with bills is only hidden.
        minus(cm, R.id.category_management_recyclerview, shown(cm).indexOf("宠物"));
        // 宠物 has no bills, so the minus button deletes it outright.
        assertFalse(CategoryDao.existsByName("宠物"));
        assertEquals("新增成功", add(cm, "旅行"));
        // One bill in 旅行 turns the minus button from delete into hide.
        insert(300, 0, "旅行", new Date());
        minus(cm, R.id.category_management_recyclerview, shown(cm).indexOf("旅行"));
        assertEquals("该类别以存在数据，无法删除，已为您隐藏", ShadowToast.getTextOfLatestToast());
        assertTrue(CategoryDao.existsByName("旅行"));
        assertEquals("[旅行]", names(CategoryDao.queryByTypeAndDisplay(0, 1)).toString());

        // The income tab lists the income categories.
        tap(cm, R.id.category_management_income);
        assertEquals("[工资, 兼职, 理财, 礼金, 奖金]", shown(cm).toString());
    }

    /** Types the name in the add popup and confirms; returns the toast. */
    private static String add(Activity cm, String name) {
        // Cleared so that a toast left by an earlier step is never returned as this add's answer.
        ShadowToast.reset();
        tap(cm, R.id.category_management_add_category);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((TextView) content.findViewById(R.id.etp_category_link)).setText(name);
        content.findViewById(R.id.etp_duei).performClick();
        idle();
        // If the popup is still open, as it may be after a refused name, close it so the next add
        // opens a fresh one.
        if (popup.isShowing()) {
            content.findViewById(R.id.etp_chuo).performClick();
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Names of the management list's adapter data, in the order the list shows them.
     */
    private static List<String> shown(Activity cm) {
        RecyclerView list = (RecyclerView) cm.findViewById(R.id.category_management_recyclerview);
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.add(((CategoryBean) bean).getCategory_name());
        }
        return names;
    }

    private static List<String> names(List<CategoryBean> beans) {
        List<String> names = new ArrayList<>();
        for (CategoryBean bean : beans) {
            names.add(bean.getCategory_name());
        }
        return names;
    }

    private static void minus(Activity cm, int listId, int position) {
        item(cm, listId, position).findViewById(R.id.cm_gn).performClick();
        idle();
    }

    private static void assertIcon(int mipmap, View row) {
        ImageView icon = (ImageView) row.findViewById(R.id.cm_gn);
        assertEquals(mipmap, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** Long-presses the row's drag handle and moves the finger down by that many rows. */
    private static void drag(Activity cm, int position, int rows) {
        RecyclerView list = (RecyclerView) cm.findViewById(R.id.category_management_recyclerview);
        View row = item(cm, R.id.category_management_recyclerview, position);
        View handle = row.findViewById(R.id.cm_gd);
        // a frame, as the screen draws between drags: the list lets go of the last drag's animation
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The list first sees the finger go down here, so the drag that the long press starts has
        // a known start point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        // The end point is that many row heights below the centre, plus half a row. With a row
        // height of 100 and rows = 2, end = y + 250, past the middle of the target row.
        float end = y + rows * row.getHeight() + row.getHeight() / 2f;
        // Ten moves 20 ms apart, each followed by idle(), so the drag passes through every row in
        // between instead of jumping.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 10, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, end, 0));
        idle();
    }
}
