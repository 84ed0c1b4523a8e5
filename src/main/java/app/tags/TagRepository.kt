package app.tags

import android.app.Application
import app.data.AbstractRepository
import app.vault.Tag
import codebook.dao.DaoHolder

/**
 * 标签仓库类，继承自AbstractRepository，用于处理标签相关的数据操作
 */
class TagRepository(@JvmField val tagDao: DaoHolder, application: Application) :
    AbstractRepository(tagDao, application) {

    /**
     * The tag with this id, or null.
     */
    suspend fun findTagById(id: Long): Tag? = tagDao.getTagById(id)
}
