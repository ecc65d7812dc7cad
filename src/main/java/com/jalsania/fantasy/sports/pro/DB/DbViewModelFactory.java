/*
 * Supplies `DbViewModel` instances to a `ViewModelProvider`, passing along the `Application` and
 * string given to this factory's constructor.
 */
package com.jalsania.fantasy.sports.pro.DB;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DbViewModelFactory implements ViewModelProvider.Factory {
    private Application application;
    private String stringValue;
    public DbViewModelFactory(Application application, String stringValue) {
        this.application = application;
        this.stringValue = stringValue;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This passes when the requested class is `DbViewModel` or a supertype of it; any other
        // class is rejected.
        if(!modelClass.isAssignableFrom(DbViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new DbViewModel(application, stringValue);
    }
}
