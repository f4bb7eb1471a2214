/*
 * Base for locally stored entities: holds a nullable Long local id and the name of its column.
 */
package com.valratro.aqa.domain;

public abstract class BaseEntity
{
    protected Long localId;

    public Long getId()
    {
        return localId;
    }

    public void setId(Long localId)
    {
        this.localId = localId;
    }

    public interface Fields
    {
        /**
         * Column name under which the local id is kept.
         */
        String ID = "_id";
    }
}
