package com.braroza.food.management.report;

import com.braroza.food.dataandtool.DailyReport;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/*-------------------   泛型辅助类   -------------------*/
public final class ReportListTypeForActivity extends TypeToken<List<DailyReport>> {
    // 空实现，仅用于类型捕获
}
