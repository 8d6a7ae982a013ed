/*
 * Sets up one greenDAO session over the two entity DAOs. The constructor clones each table's
 * DaoConfig from the passed map and gives the clone an identity scope of the requested type. It
 * then builds the DAO on that clone and registers it under its entity class, so session-level
 * calls find the right DAO. clear() empties both identity scopes, and the getters return the DAO
 * instances built once in the constructor.
 */
package com.example.lenovo.weart.database;

import com.example.lenovo.weart.bean.LocalProjectModel;
import com.example.lenovo.weart.bean.LocalWorkModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig localProjectModelDaoConfig;
    private final DaoConfig localWorkModelDaoConfig;

    private final LocalProjectModelDao localProjectModelDao;
    private final LocalWorkModelDao localWorkModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope instead of one shared through the
        // map's config. A missing map entry makes get return null and the constructor fail here.
        localProjectModelDaoConfig = daoConfigMap.get(LocalProjectModelDao.class).clone();
        localProjectModelDaoConfig.initIdentityScope(type);

        localWorkModelDaoConfig = daoConfigMap.get(LocalWorkModelDao.class).clone();
        localWorkModelDaoConfig.initIdentityScope(type);

        localProjectModelDao = new LocalProjectModelDao(localProjectModelDaoConfig, this);
        localWorkModelDao = new LocalWorkModelDao(localWorkModelDaoConfig, this);

        // Registration ties each entity class to its DAO, so calls such as insert(entity) on the
        // session pick the DAO from the object's class.
        registerDao(LocalProjectModel.class, localProjectModelDao);
        registerDao(LocalWorkModel.class, localWorkModelDao);
    }
    
    /**
     * Drops every cached entity instance in both scopes, so later loads build fresh objects from
     * the database rather than reusing earlier ones.
     */
    public void clear() {
        localProjectModelDaoConfig.clearIdentityScope();
        localWorkModelDaoConfig.clearIdentityScope();
    }

    public LocalProjectModelDao getLocalProjectModelDao() {
        return localProjectModelDao;
    }

    public LocalWorkModelDao getLocalWorkModelDao() {
        return localWorkModelDao;
    }

}
