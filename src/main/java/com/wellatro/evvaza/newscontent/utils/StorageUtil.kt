/*
 * Keeps the life account id in Hawk under a single key.
 */
package com.wellatro.evvaza.newscontent.utils

import com.orhanobut.hawk.Hawk

object StorageUtil {
    fun deleteLifeAccountId(){
        Hawk.delete("lifeAccountId")
    }

    fun getLifeAccountId(): String? {
        return Hawk.get<String>("lifeAccountId", null)
    }

    fun putLifeAccountId(lifeAccountId: String?){
        lifeAccountId?.let {
            Hawk.put("lifeAccountId", it)
        }?:let {
            // Null is stored as an empty string, so the getter returns null only when the key is
            // absent.
            Hawk.put("lifeAccountId", "")
        }
    }
}
