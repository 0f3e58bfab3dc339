/*
 * Editing screen for the portfolio list. It splits the incoming symbols into held positions, which
 * are kept aside, and the rest, which are shown in a drag-sort list where rows can be reordered
 * and checked. Delete moves checked rows into selectedSymbols, and Complete then persists the
 * result. With a stored username, deletion is sent as request 1202 and its reply is followed by
 * the sort request 1205; without one, the list is written straight to the cache. Every save writes
 * the positions first and the edited list after into the memory and portfolio.txt caches, then
 * returns RESULT_OK.
 */
package com.weldeno.jimustock.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldeno.commonlib.BaseActivity;
import com.weldeno.commonlib.ComApplication;
import com.weldeno.commonlib.interfaces.JMSNetworkCallBack;
import com.weldeno.commonlib.model.CapitalSymbol;
import com.weldeno.commonlib.utils.DialogUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;
import com.weldeno.jimustock.adapter.EditPortListAdapter;
import com.weldeno.jimustock.model.PortfolioParameter;
import com.weldeno.jimustock.network.PortfolioStockNetWork;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.utils.StockCacheManager;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

public class EditPortfolioActivity extends BaseActivity implements JMSNetworkCallBack {

    @Bind(R.id.editport_listview)
    DragSortListView mListView;

    /**
     * Holds symbols removed by deleteSelected until save. It is not cleared between delete
     * presses, only after a 1202 reply.
     */
    private ArrayList<CapitalSymbol> selectedSymbols;
    private int selectedCount;
    private DragSortListView.DropListener dropListener;
    private Dialog loadingDialog;
    EditPortListAdapter adapter;
    private PortfolioStockNetWork portfolioNetWork;
    /**
     * positionSymbols never enter the editable list; mergedSymbols is rebuilt from them plus
     * normalSymbols before each cache write.
     */
    private ArrayList<CapitalSymbol> positionSymbols;
    private ArrayList<CapitalSymbol> mergedSymbols;
    private ArrayList<CapitalSymbol> normalSymbols;

    public static final int EDIT_2TOP = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtility.getBoolean2SP(this, "isWhiteStyle")) {
            setTheme(R.style.JMSThemeWhite);
        } else {
            setTheme(R.style.JMSThemeDefault);
        }
        setContentView(R.layout.activity_editprotfolio_layout);
        initTitleBar11();
        ButterKnife.bind(this);

        // loadSymbols and initHandler must run before initList, which hands normalSymbols and
        // mHandler to the adapter. ButterKnife.bind must come before initList so that mListView is
        // set.
        loadSymbols();
        initHandler();
        initList();
    }

    private void initTitleBar11() {
        mTitleBar.setCenterTitleView(getString(R.string.title_editportfolio));
        mTitleBar.setLogoViewOnClickListener(new EditPortfolioCloseListener(this));
    }

    private void loadSymbols() {
        positionSymbols = new ArrayList<CapitalSymbol>();
        mergedSymbols = new ArrayList<CapitalSymbol>();
        normalSymbols = new ArrayList<CapitalSymbol>();
        ArrayList<CapitalSymbol> symbols = null;
        // The allList extra wins, and the cache is read only when the extra is absent. If neither
        // yields a list, all three lists stay empty.
        if (getIntent() != null) {
            symbols = (ArrayList<CapitalSymbol>) getIntent().getSerializableExtra("allList");
        }
        if (symbols == null) {
            Object localsymbols = StockCacheManager.getInstance().getFromCache(this, "portfolio.txt", "portfolio.txt");
            if (localsymbols != null) {
                symbols = (ArrayList<CapitalSymbol>) localsymbols;
            }
        }
        if (symbols != null) {
            int size = symbols.size();
            for (int i = 0; i < size; i++) {
                // 筛选持仓
                if (symbols.get(i).IsPosition) {
                    positionSymbols.add(symbols.get(i));
                } else { // 筛选列表
                    normalSymbols.add(symbols.get(i));
                }
            }
        }
        portfolioNetWork = new PortfolioStockNetWork(this);
    }

    private void initList() {
        dropListener = new EditPortfolioDropListener(this);
        loadingDialog = DialogUtil.createLoadingDialog(this, "");
        // The loading dialog is not dismissed by touching outside it; the save paths and callbacks
        // below close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        adapter = new EditPortListAdapter(this, normalSymbols, mHandler);
        mListView.setAdapter(adapter);
        mListView.setDropListener(dropListener);
        mListView.setDragEnabled(true);
        mListView.clearChoices();
    }

    private void initHandler() {
        mHandler = new EditPortfolioMessageHandler(this);
    }

    //删除列表选中的自选
    @OnClick(R.id.editport_delete)
    void deleteSelected() {
        // Reads the adapter's current rows so that dragged order is respected when checked
        // positions are matched.
        normalSymbols = adapter.getDatas();
        if (selectedSymbols == null) {
            selectedSymbols = new ArrayList<CapitalSymbol>();
        }
        if (normalSymbols != null) {
            int size = normalSymbols.size();
            for (int i = 0; i < size; i++) {
                if (mListView.isItemChecked(i)) {
                    selectedSymbols.add(normalSymbols.get(i));
                    System.out.println("delete---->" + normalSymbols.get(i).Symbol);
                }
            }
        }
        // selectedCount counts every deletion gathered so far, not just those from this press.
        // Example: with two rows removed earlier and none checked now, it is 2, so the warning
        // toast is skipped and removing the already-gone items changes nothing.
        selectedCount = selectedSymbols.size();
        if (selectedCount > 0) {
            for (int i = 0; i < selectedCount; i++) {
                // Removal is by object, so it relies on CapitalSymbol equality rather than on
                // positions.
                normalSymbols.remove(selectedSymbols.get(i));
            }
            mListView.clearChoices();
            adapter.updateAdapterDatas(normalSymbols);
        } else {
            ToastUtils.showShort(this, R.drawable.toast_symbol_warn, this.getString(R.string.editportfolio_selectdelete));
        }
    }

    public void remove(int position) {
        // Drops the row from the adapter and updates the list's check state for that position.
        adapter.remove(position);
        mListView.removeCheckState(position);
    }

    //持久化编辑后的自选列表
    @OnClick(R.id.editport_complete)
    void savePosition() {
        loadingDialog.show();
        ComApplication.sortFlag = 0;
        // Pending deletions take priority and are handled by delete(). For a logged-in user, the
        // sort is sent only after the 1202 reply.
        if (selectedSymbols != null && selectedSymbols.size() > 0) {
            delete();
        } else {
            // A stored username selects the server path. Without one, the edited list is saved
            // only locally and the screen closes at once.
            if (!TextUtils.isEmpty(SPUtility.getString2SP(EditPortfolioActivity.this, "username"))) {
                normalSymbols = adapter.getDatas();
                sendSortToServer(normalSymbols);
            } else {
                normalSymbols = adapter.getDatas();
                mergedSymbols.clear();
                if (positionSymbols != null) {
                    mergedSymbols.addAll(positionSymbols);
                }
                if (normalSymbols != null) {
                    mergedSymbols.addAll(normalSymbols);
                }
                StockCacheManager.getInstance().addToMemoryCache("portfolio.txt", mergedSymbols);
                StockCacheManager.saveObject(EditPortfolioActivity.this, mergedSymbols, "portfolio.txt");
                loadingDialog.dismiss();
                ToastUtils.showShort(EditPortfolioActivity.this, R.drawable.toast_symbol_ok, EditPortfolioActivity.this.getString(R.string.editportfolio_success));
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void sendSortToServer(ArrayList<CapitalSymbol> symbols) {
        // Sends the current row order as request 1205; the reply arrives in onSuccess or Failure.
        portfolioNetWork.updateSort(1205, symbols, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int type, Object object) {
        if (type == 1202) {
            ArrayList<PortfolioParameter> stocks = (ArrayList<PortfolioParameter>) object;
            if (stocks != null && stocks.size() > 0) {

                // The returned stocks are the deletions that failed. Each selected symbol that
                // equals a CapitalSymbol built from a returned symbol, type and exchange code is
                // appended back to normalSymbols. Example: A, B and C were deleted and B comes
                // back, so B reappears at the end of the list.
                int selSize = selectedSymbols.size();
                int stocksSize = stocks.size();
                for (int i = 0; i < selSize; i++) {
                    boolean isDeleteFail = true;
                    for (int j = 0; j < stocksSize; j++) {//服务器返回的删除失败的自选股列表
                        PortfolioParameter parameter = (PortfolioParameter) stocks.get(j);
                        CapitalSymbol s = new CapitalSymbol();
                        s.Symbol = parameter.symbol;
                        s.StockType = parameter.type;
                        s.ExchangeCode = parameter.exchangeCode;
                        if (selectedSymbols.get(i).equals(s)) {
                            isDeleteFail = false;
                        }
                    }
                    if (!isDeleteFail) {
                        normalSymbols.add(selectedSymbols.get(i));
                    }
                }
                adapter.updateAdapterDatas(normalSymbols);
                ToastUtils.showShort(EditPortfolioActivity.this, R.drawable.toast_symbol_cancle, EditPortfolioActivity.this.getString(R.string.editportfolio_partfail));
            }
            // Whether or not some deletions failed, the selection is reset and the sort is sent.
            // The loading dialog stays up until the 1205 reply.
            mListView.clearChoices();
            selectedSymbols.clear();
            sendSortToServer(normalSymbols);
        } else if (1205 == type) {
            // Positions go first, then the edited list, and the memory and file caches both get
            // the same list before RESULT_OK is returned.
            mergedSymbols.clear();
            if (positionSymbols != null) {
                mergedSymbols.addAll(positionSymbols);
            }
            if (normalSymbols != null) {
                mergedSymbols.addAll(normalSymbols);
            }
            StockCacheManager.getInstance().addToMemoryCache("portfolio.txt", mergedSymbols);
            StockCacheManager.saveObject(EditPortfolioActivity.this, mergedSymbols, "portfolio.txt");

            loadingDialog.dismiss();
            ToastUtils.showShort(EditPortfolioActivity.this, R.drawable.toast_symbol_ok, EditPortfolioActivity.this.getString(R.string.editportfolio_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void Failure(int type, Object object) {
        if (type == 1202) {
            // When the delete call fails, all selected symbols are appended back at the end. No
            // sort is sent, and the screen stays open for another try.
            normalSymbols.addAll(selectedSymbols);
            adapter.updateAdapterDatas(normalSymbols);
            loadingDialog.dismiss();
            mListView.clearChoices();
            selectedSymbols.clear();
            ToastUtils.showShort(EditPortfolioActivity.this, R.drawable.toast_symbol_cancle, EditPortfolioActivity.this.getString(R.string.editportfolio_delect_fail));
        } else if (1205 == type) {
            // The edited order stays on screen and the caches are left untouched, so Complete can
            // be pressed again.
            ToastUtils.showShort(EditPortfolioActivity.this, R.drawable.toast_symbol_cancle, EditPortfolioActivity.this.getString(R.string.editportfolio_save_fail));
            loadingDialog.dismiss();
        }
    }


    public void delete() {
        // With no stored username, the adapter rows, which no longer hold the deleted items, are
        // merged with the positions and saved locally.
        if (!TextUtils.isEmpty(SPUtility.getString2SP(EditPortfolioActivity.this, "username"))) {
            portfolioNetWork.deletePortfolio(1202, selectedSymbols, this);
        } else {
            normalSymbols = adapter.getDatas();
            mergedSymbols.clear();
            if (positionSymbols != null) {
                mergedSymbols.addAll(positionSymbols);
            }
            if (normalSymbols != null) {
                mergedSymbols.addAll(normalSymbols);
            }
            StockCacheManager.getInstance().addToMemoryCache("portfolio.txt", mergedSymbols);
            StockCacheManager.saveObject(EditPortfolioActivity.this, mergedSymbols, "portfolio.txt");
            loadingDialog.dismiss();
            ToastUtils.showShort(EditPortfolioActivity.this, R.drawable.toast_symbol_ok, EditPortfolioActivity.this.getString(R.string.editportfolio_success));
            setResult(RESULT_OK);
            finish();
        }
    }

}
