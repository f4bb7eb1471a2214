/*
 * Marks entity types as activities; adds nothing beyond BaseEntity's local id.
 */
package com.valratro.aqa.domain;

public abstract class ActivityBase extends BaseEntity
{

}
