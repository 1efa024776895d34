package collections

import entity.AppUpdate

object CollectionUtils {
    fun toResultList(list: List<Any?>) = list.map { it as AppUpdate }
}
