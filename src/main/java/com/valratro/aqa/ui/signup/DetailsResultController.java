/*
 * Supplies the stored user's first name, last name and birth date to the details screen. The user
 * is loaded from the database helper when init runs.
 */
package com.valratro.aqa.ui.signup;

import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.ui.common.BaseController;

import java.util.Date;

import javax.inject.Inject;

public class DetailsResultController extends BaseController<DetailsResultActivity> {
    private IDatabaseHelper dbHelper;
    private User user;

    @Inject
    public DetailsResultController(IDatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    protected void init() {
        super.init();
        // Before this runs, user is null and every getter throws NullPointerException; a null
        // result from loadUser has the same effect.
        this.user = this.dbHelper.loadUser();
    }

    public String getFirstName() {
        return this.user.getFirstName();
    }

    public String getLastName() {
        return this.user.getLastName();
    }

    public Date getBirthday() {
        return this.user.getBirthdate();
    }
}
