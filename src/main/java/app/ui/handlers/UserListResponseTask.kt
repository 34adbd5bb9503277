/*
 * Applies the server's reply to a user-list request to ManagedUserFragment's list and paging
 * state. On 200 the JSON body is parsed with Gson into ManagedUser objects and handled by
 * params["searchType"]. A name search or a license search replaces the list and sets hasMore to
 * false. Any other search type pages through the list, appending or replacing according to append.
 * Other codes show a warning on activity, or only log for 404. Every run ends by dismissing a
 * dialog and clearing the fragment's loading flag.
 */
package app.ui.handlers

import android.util.Log
import android.view.View
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.ManagedUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 用户清单响应
 */
class UserListResponseTask (private val responseCode: Int,private val gson: Gson,private val json: String, private val fragment: ManagedUserFragment,private val params:LinkedHashMap<String,Any>,private val append:Boolean,private val activity:BaseActivity,private val dialogActivity:BaseActivity)  : Runnable {
    /**
     * 运行
     */
    override fun run() {
        val activity = activity
        val m = fragment
        when(responseCode){
            200->{
                // The TypeToken keeps the generic element type of the list, which Gson cannot get
                // from a plain class object at runtime.
                val listType: Type = object : TypeToken<List<ManagedUser?>?>() {}.type
                val moreUsers: List<ManagedUser> = gson.fromJson(json,listType)
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when the reply arrives.
                val baseActivity = m.requireActivity() as BaseActivity
                // A missing searchType key gives the text "null" through toString(), so that
                // request takes the paging branch.
                if(params["searchType"].toString()=="name"){
                    //名称查找，替换用户清单
                    m.hasMore=false
                    m.users.clear()
                    m.users.addAll(moreUsers)
                    m.adapter.notifyDataSetChanged()
                    m.binding.recyclerView.scrollToPosition(0)
                    if(moreUsers.isEmpty()){
                        m.binding.emptyView.visibility=View.VISIBLE
                        // An empty name search shows emptyView and clears lastUserId; otherwise
                        // lastUserId holds the id of the last user received.
                        m.lastUserId = null
                    }else{
                        m.lastUserId = moreUsers[moreUsers.size-1].id
                    }
                }else if(params["searchType"].toString()=="license"){
                    //密匙查找，替换用户清单
                    m.hasMore=false
                    if(moreUsers.isNotEmpty()){
                        m.lastUserId = moreUsers[moreUsers.size-1].id
                        m.users.clear()
                        m.users.addAll(moreUsers)
                        m.adapter.notifyDataSetChanged()
                        m.binding.recyclerView.scrollToPosition(0)
                    }else{
                        // An empty license search leaves the current list unchanged and only shows
                        // a warning, dismissed after 1000 ms.
                        baseActivity.dialogMessage("没有更下层了！", "warning")
                        baseActivity.dialogShow(m.TAG)
                        baseActivity.dialogDelayDismiss(1000)
                    }
                }else{
                    // A full page means more may follow: with pageSize 20, a reply of 20 users
                    // sets hasMore to true and a reply of 15 sets it to false.
                    m.hasMore = moreUsers.size >= m.pageSize
                    if(append){
                        //添加模式，加载更多页
                        if(moreUsers.isNotEmpty()){
                            m.users.addAll(moreUsers)
                            // The insert range starts where the new users begin: 40 shown plus 20
                            // received gives size 60, so the range starts at 40 with a count of
                            // 20; an empty page changes only hasMore.
                            m.adapter.notifyItemRangeInserted(m.users.size - moreUsers.size,moreUsers.size)
                            m.lastUserId = moreUsers[moreUsers.size-1].id
                        }
                    }else{
                        //替换模式
                        if(moreUsers.isNotEmpty()){
                            m.users.clear()
                            m.users.addAll(moreUsers)
                            m.adapter.notifyDataSetChanged()
                            m.lastUserId = moreUsers[moreUsers.size-1].id
                        }else{
                            m.users.clear()
                            m.adapter.notifyDataSetChanged()
                            m.binding.emptyView.visibility=View.VISIBLE
                            m.lastUserId = null
                        }
                    }
                }
            }
            404->{
                Log.d(m.TAG, "找不到接口")
            }
            401->{
                activity.dialogMessage("账号信息错误，请重新登录", "warning")
            }
            402->{
                activity.dialogMessage("权限不足", "warning")
            }
            500->{
                activity.dialogMessage("服务器异常", "warning")
            }
            501->{
                activity.dialogMessage("系统维护时间，请明日再试", "warning")
            }
            else->{
                activity.dialogMessage("服务器发生未知错误", "warning")
            }
        }
        // Errors leave the warning on activity open for 2000 ms, while success closes
        // dialogActivity's dialog after 100 ms.
        if(200 != responseCode) {
            activity.dialogDelayDismiss(2000)
        }else{
            dialogActivity.dialogDelayDismiss(100)
        }
        // Cleared after every reply, whatever the code, so the fragment can request again.
        m.loading=false
    }

}
