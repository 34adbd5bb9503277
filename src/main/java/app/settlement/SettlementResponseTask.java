/*
 * Handles one server reply for the settlement record screen, either a settlement detail or an
 * event list, depending on which constructor built the task. run() turns non-200 codes into a
 * toast; a 404 is only logged. On 200 it parses the JSON with the given Gson. A detail reply fills
 * the statistics in the activity's listener and then writes the status, counts and percentage
 * lines into the activity's binding. An event reply replaces the activity's events list, calls
 * filter2() and stops the refresh spinner. Because run() touches views and shows toasts, it has to
 * run on the UI thread.
 */
package app.settlement;

import android.util.Log;
import android.widget.Toast;

import app.callback.ImageLoader;
import app.databinding.SettleRecordBinding;
import app.layout2.DurationFormatter;

import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SettlementDetail;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.management.settlement.SettleRecordActivity;
import com.braroza.food.management.settlement.SettleRecordActivity$getSettlementEvents$1$onResponse$1$eventListType$1;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public final class SettlementResponseTask implements Runnable {
    // 0: settlement detail response, 1: settlement event list response
    public final int kind;

    /**
     * The HTTP status code of the reply. The JSON is parsed only when it is 200.
     */
    public final int code;

    /**
     * The screen whose self, tag, listener, binding and events run() reads or writes.
     */
    public final SettleRecordActivity activity;

    public final Gson gson;

    public final String json;

    /**
     * Builds a detail task (kind 0). Both constructors take the same types, so the argument order
     * alone picks the branch in run().
     */
    public SettlementResponseTask(int code, SettleRecordActivity settleRecordActivity, Gson gson, String json) {
        this.kind = 0;
        this.code = code;
        this.activity = settleRecordActivity;
        this.gson = gson;
        this.json = json;
    }

    /**
     * Gson comes before the JSON here, which selects the event-list branch (kind 1).
     */
    public SettlementResponseTask(int code, Gson gson, String json, SettleRecordActivity settleRecordActivity) {
        this.kind = 1;
        this.code = code;
        this.gson = gson;
        this.json = json;
        this.activity = settleRecordActivity;
    }

    @Override
    public final void run() {
        // Used as the log tag only for a kind-1 404; a kind-0 404 logs under the activity's tag
        // instead.
        String str = "Tool";
        String str2;
        SettleRecordActivity settleRecordActivity;
        String str3;
        switch (this.kind) {
            case 0: {
                settleRecordActivity = this.activity;
                int code = this.code;
                // A 404 only logs, with no toast. Codes 418 and 419 get detail-specific messages,
                // and any code not listed falls back to the generic message in str2. Toast
                // duration 0 is LENGTH_SHORT.
                if (code != 200) {
                    str2 = "服务器发生未知错误";
                    if (code != 404) {
                        if (code != 500) {
                            if (code != 501) {
                                if (code != 401) {
                                    if (code != 402) {
                                        String str4 = "未找到月结单数据";
                                        if (code != 418) {
                                            if (code != 419) {
                                                Toast.makeText(settleRecordActivity.self, str2, 0).show();
                                            } else {
                                                Toast.makeText(settleRecordActivity.self, "未找到月结用户数据", 0).show();
                                            }
                                        } else {
                                            Toast.makeText(settleRecordActivity.self, str4, 0).show();
                                        }
                                    } else {
                                        Toast.makeText(settleRecordActivity.self, "权限不足", 0).show();
                                    }
                                } else {
                                    Toast.makeText(settleRecordActivity.self, "账号信息错误，请重新登录", 0).show();
                                }
                            } else {
                                Toast.makeText(settleRecordActivity.self, "系统维护时间，请明日再试", 0).show();
                            }
                        } else {
                            Toast.makeText(settleRecordActivity.self, "服务器异常", 0).show();
                        }
                    } else {
                        Log.d(settleRecordActivity.tag, "找不到接口");
                    }
                } else {
                    // The parsed detail is stored on the listener first, because the rendering
                    // below reads it back from there.
                    SettleStatistics settleStatistics = settleRecordActivity.listener;
                    settleStatistics.detail = (SettlementDetail)this.gson.fromJson(this.json, SettlementDetail.class);
                    SettlementDetail settlementDetail = settleStatistics.detail;
                    double d2;
                    double d3;
                    if (settlementDetail != null) {
                        // Example: 30 high-level and 10 low-level beans with 20 and 10 paid give
                        // 30 / 40 = 0.75, which is shown as "75%". A total of 0 gives 1.0 instead
                        // of a division by zero.
                        long j = settlementDetail.getHighLevelUserBean() + settlementDetail.getLowLevelUserBean();
                        settleStatistics.userPaidCount = j;
                        d2 = (j == 0L) ? 1.0d : (settlementDetail.getPaidHighLevelUserBeanToCoins() + settlementDetail.getPaidLowLevelUserBeanToCoins())/(double)settleStatistics.userPaidCount;
                        settleStatistics.addIncome = d2;
                        settleStatistics.addIncomeRate = settlementDetail.getBeanToCoinsPaidPercent();
                        settleStatistics.buyPaidCount = settlementDetail.getBuyProp();
                        // Same rule as above: paid over total, or 1.0 when the total is 0. This
                        // covers bought props here and used props on the next lines.
                        settleStatistics.userValue = (settlementDetail.getBuyProp() == 0L) ? 1.0d : (double)settlementDetail.getPaidBuyProp()/(double)settlementDetail.getBuyProp();
                        settleStatistics.userRate = settlementDetail.getBeanBuyPropPaidPercent();
                        settleStatistics.cardPaidCount = settlementDetail.getUseProp();
                        d3 = (settlementDetail.getUseProp() != 0L) ? (double)settlementDetail.getPaidUseProp()/(double)settlementDetail.getUseProp() : 1.0d;
                        settleStatistics.buyValue = d3;
                        settleStatistics.buyRate = settlementDetail.getUsePropPaidPercent();
                    } else {
                        // If parsing yields null, counts are set to 0 and ratios to 1.0. The
                        // render block below is skipped for a null detail, so these values are
                        // only stored.
                        settleStatistics.userPaidCount = 0;
                        settleStatistics.addIncome = 1.0d;
                        settleStatistics.addIncomeRate = 1.0d;
                        settleStatistics.buyPaidCount = 0;
                        settleStatistics.userValue = 1.0d;
                        settleStatistics.userRate = 1.0d;
                        settleStatistics.cardPaidCount = 0;
                        settleStatistics.buyValue = 1.0d;
                        settleStatistics.buyRate = 1.0d;
                    }
                    settleRecordActivity = settleStatistics.activity;
                    settleStatistics = settleRecordActivity.listener;
                    settlementDetail = settleStatistics.detail;
                    if (settlementDetail != null) {
                        SettleRecordBinding binding = settleRecordActivity.binding;
                        // Both views are hidden before the switch so that only statuses 2 and 3
                        // show them. Otherwise a later reply with another status would leave views
                        // shown from an earlier one.
                        binding.grossProfitText.setVisibility(8);
                        binding.vipActionView.setVisibility(8);
                        // Statuses 1 and 3 get the same label, but only 3 may show the vip action
                        // view. Only 2 shows gross profit. Any other value is labelled with the
                        // default text.
                        switch (settlementDetail.getStatus()) {
                            case 0: {
                                str3 = "待处理";
                                break;
                            }
                            case 1: {
                                str3 = "结算中";
                                break;
                            }
                            case 2: {
                                binding.grossProfitText.setVisibility(0);
                                SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();
                                // the account level is kept in the upper bits of vip
                                if (simpleUser != null && (simpleUser.getVip() & 240) >= 64) {
                                    binding.vipActionView.setVisibility(0);
                                }
                                str3 = "完结";
                                break;
                            }
                            case 3: {
                                str3 = "结算中";
                                SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();
                                if (simpleUser != null && (simpleUser.getVip() & 240) >= 64) {
                                    binding.vipActionView.setVisibility(0);
                                }
                                break;
                            }
                            default: {
                                str3 = "未知";
                                break;
                            }
                        }
                        binding.statusText.setText(str3);
                        binding.userCountText.setText(ImageLoader.concat("用户数量：", String.valueOf(settlementDetail.getUserCount())));
                        binding.adPlayText.setText("广告播放(次)：开屏 " + settlementDetail.getSplashAD() + "，激励 " + settlementDetail.getRewardAD());
                        // Ratios are scaled by 100 for display, and "0.#" keeps at most one
                        // decimal: 0.75 gives "75" and 1.0 gives "100".
                        double percent = 100;
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("金豆结算(豆)：共 ");
                        stringBuilder2.append(settleStatistics.userPaidCount);
                        stringBuilder2.append("，已结 ");
                        stringBuilder2.append(new DecimalFormat("0.#").format(settleStatistics.addIncome * percent));
                        stringBuilder2.append("%（");
                        stringBuilder2.append(new DecimalFormat("0.#").format(settleStatistics.addIncomeRate * percent));
                        stringBuilder2.append("%）");
                        binding.beanSettleText.setText(stringBuilder2.toString());
                        stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("金豆购卡(豆)：共 ");
                        stringBuilder2.append(settleStatistics.buyPaidCount);
                        stringBuilder2.append("，已结 ");
                        stringBuilder2.append(new DecimalFormat("0.#").format(settleStatistics.userValue * percent));
                        stringBuilder2.append("%（");
                        stringBuilder2.append(new DecimalFormat("0.#").format(settleStatistics.userRate * percent));
                        stringBuilder2.append("%）");
                        binding.beanBuyCardText.setText(stringBuilder2.toString());
                        stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("广告用卡(张)：共 ");
                        stringBuilder2.append(settleStatistics.cardPaidCount);
                        stringBuilder2.append("，已结 ");
                        stringBuilder2.append(new DecimalFormat("0.#").format(settleStatistics.buyValue * percent));
                        stringBuilder2.append("%（");
                        stringBuilder2.append(new DecimalFormat("0.#").format(settleStatistics.buyRate * percent));
                        stringBuilder2.append("%）");
                        // The card-use line and adCardText go to ImageLoader.setTextAndGetFormat,
                        // and the formatter it returns, built from "0.##", formats the ad income.
                        // The next line chains the same way with adIncomeText and gross profit.
                        String adIncome = ImageLoader.concat("广告收入(￥)：", ImageLoader.setTextAndGetFormat(binding.adCardText, stringBuilder2.toString(), "0.##").format(settlementDetail.getAdIncome()));
                        binding.grossProfitText.setText("本月毛利(￥)：" + ImageLoader.setTextAndGetFormat(binding.adIncomeText, adIncome, "0.##").format(settlementDetail.getGrossProfit()));
                    }
                }
                return;
            }
            // The event-list codes differ from the detail branch: 418 has its own message, 419
            // falls to the generic one, and a 404 only logs.
            case 1: {
                settleRecordActivity = this.activity;
                int code = this.code;
                if (code != 200) {
                    str2 = "服务器发生未知错误";
                    if (code != 404) {
                        if (code != 418) {
                            if (code != 401) {
                                if (code != 402) {
                                    if (code != 500) {
                                        if (code != 501) {
                                            Toast.makeText(settleRecordActivity.self, str2, 0).show();
                                        } else {
                                            Toast.makeText(settleRecordActivity.self, "系统维护时间，请明日再试", 0).show();
                                        }
                                    } else {
                                        Toast.makeText(settleRecordActivity.self, "服务器异常", 0).show();
                                    }
                                } else {
                                    Toast.makeText(settleRecordActivity.self, "权限不足", 0).show();
                                }
                            } else {
                                Toast.makeText(settleRecordActivity.self, "账号信息错误，请重新登录", 0).show();
                            }
                        } else {
                            Toast.makeText(settleRecordActivity.self, "类型错误", 0).show();
                        }
                    } else {
                        Log.d(str, "找不到接口");
                    }
                } else {
                    // The anonymous type's getType() supplies the generic list type that Gson
                    // builds, so the result can be cast to List.
                    Object obj = this.gson.fromJson(this.json, new SettleRecordActivity$getSettlementEvents$1$onResponse$1$eventListType$1().getType());
                    List list = (List)obj;
                    // The list is cleared before addAll, so each reply replaces the old events
                    // instead of appending to them. A null parse leaves the list empty.
                    settleRecordActivity.events.clear();
                    if (list != null) {
                        settleRecordActivity.events.addAll(list);
                    }
                    settleRecordActivity.filter2();
                }
                // This runs after every kind-1 reply, error or success, so the pull-to-refresh
                // spinner always stops. The detail branch never touches it.
                settleRecordActivity.binding.refreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
