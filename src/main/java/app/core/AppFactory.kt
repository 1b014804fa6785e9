/*
 * Provides one process-wide factory that maps each service interface to its implementation class.
 * It fills the map inherited from CMFactory when the object is constructed. Each entry pairs the
 * implementation classes with a same-sized array of implementation slots that start as null. The
 * companion exposes the single instance and the Application, which must be assigned before
 * anything reads it.
 */
package app.core

import android.app.Application
import app.core.account.AccountManager
import app.core.account.AccountManagerImpl
import app.core.choice.ChoiceApi
import app.core.choice.ChoiceApiImpl
import app.core.popularity.PopularityApi
import app.core.popularity.PopularityApiImpl
import app.core.power.PowerModel
import app.core.power.ReadingApiImpl
import app.core.proverb.ProverbApi
import app.core.proverb.ProverbApiImpl
import app.core.ranking.RankingApi
import app.core.ranking.RankingApiImpl
import app.core.scene.ChatSceneRepository
import app.core.scene.SceneApi
import app.core.scene.SceneRepositoryImpl
import app.core.scene.SceneStore
import app.core.subject.SubjectApi
import app.core.subject.SubjectApiImpl
import app.core.token.TokenApi
import app.core.token.TokenApiImpl
import app.core.withdraw.WithdrawApi
import app.core.withdraw.WithdrawApiImpl
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import cm.largeboard.core.config.ISceneConfig
import cm.largeboard.core.config.SceneConfig

class AppFactory : CMFactory() {

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException;
     * ApiConfig.getUrl reads it through the companion.
     */
    lateinit var application: Application

    companion object {
        @JvmStatic
        fun getDefault() = instance

        /**
         * Created eagerly when the companion initializes, so the registration in init runs once
         * per process.
         */
        private val INSTANCE = AppFactory()

        val instance: AppFactory get() = INSTANCE

        /**
         * Forwards to the instance field, so AppFactory.application and instance.application
         * always give the same value.
         */
        val application: Application get() = instance.application
    }

    /**
     * Clones the vararg array so the stored entry does not share it with the caller. The null slot
     * at each index lines up with the implementation class at the same index. Registering the same
     * interface again replaces the earlier entry, because this is a plain map put.
     */
    private fun <T : ICMObj> registerInterface(clazz: Class<T>, vararg implementClass: Class<out T>) {
        val classes = implementClass.clone()
        val implements = arrayOfNulls<ICMObj>(classes.size)
        val map = CMFactory.CMFactoryImplementMap<T>(classes, implements);
        mCMFactoryInterfaceMap[clazz] = map;
    }

    /**
     * The map must be assigned before the calls below, since registerInterface writes into it.
     * Each interface here gets exactly one implementation class.
     */
    init {
        mCMFactoryInterfaceMap = HashMap()
        registerInterface(ProverbApi::class.java, ProverbApiImpl::class.java)
        registerInterface(ISceneConfig::class.java, SceneConfig::class.java)
        registerInterface(PopularityApi::class.java, PopularityApiImpl::class.java)
        registerInterface(ChoiceApi::class.java, ChoiceApiImpl::class.java)
        registerInterface(SceneApi::class.java, SceneRepositoryImpl::class.java)
        registerInterface(SceneStore::class.java, ChatSceneRepository::class.java)
        registerInterface(SubjectApi::class.java, SubjectApiImpl::class.java)
        registerInterface(RankingApi::class.java, RankingApiImpl::class.java)
        registerInterface(AccountManager::class.java, AccountManagerImpl::class.java)
        registerInterface(WithdrawApi::class.java, WithdrawApiImpl::class.java)
        registerInterface(TokenApi::class.java, TokenApiImpl::class.java)
        registerInterface(PowerModel::class.java, ReadingApiImpl::class.java)
    }

}
