package app.auth.subscribers

import com.google.gson.reflect.TypeToken
import com.wellatro.evvaza.newscontent.http.httpbean.GetKSYunTokenBean

/**
 * TypeToken for GetKSYunTokenBean.Response
 */
class KSYunTokenTypeToken : TypeToken<GetKSYunTokenBean.Response>()
