/*
 * Sets up the Dagger component tree that Hilt uses for this application. SingletonC is the
 * application-wide root, with ActivityRetainedC and ServiceC beneath it; ActivityC and ViewModelC
 * sit under ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under
 * FragmentC. A parent learns of each child only through a builder module in its own module list,
 * which declares the child subcomponent and binds its Builder to the matching Hilt builder type.
 * Hilt's component managers reach those builders through entry-point interfaces that each parent
 * implements. A child can therefore only be built once its parent exists, and it sees every
 * binding of its parent.
 */
package com.fpt.fptdigitaltools;

import com.fpt.fptdigitaltools.app.checker.CheckerActivity_GeneratedInjector;
import com.fpt.fptdigitaltools.app.checker.CheckerViewModel_HiltModules;
import com.fpt.fptdigitaltools.app.conversion.ConversionActivity_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.ConversionViewModel_HiltModules;
import com.fpt.fptdigitaltools.app.conversion.fragment.AskTmdDisassociationFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.CheckingPrerequisitesFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.DisconnectingDongleFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.LocationPermissionFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.ProcedureFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.RetryAuthenticationPinFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.SearchForDongleFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.SendingReportFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.TmdDisassociationCompletedFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.TmdDisassociationInProgressFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.TransitionCompletedFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.conversion.fragment.TransitionFailedFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.dashboard.DashboardActivity_GeneratedInjector;
import com.fpt.fptdigitaltools.app.dashboard.DashboardViewModel_HiltModules;
import com.fpt.fptdigitaltools.app.dashboard.fragment.ChangeWarningFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.dongledetail.DongleDetailActivity_GeneratedInjector;
import com.fpt.fptdigitaltools.app.dongledetail.DongleDetailViewModel_HiltModules;
import com.fpt.fptdigitaltools.app.dongledetail.fragment.AskAuthenticationPinFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.app.login.LoginActivity_GeneratedInjector;
import com.fpt.fptdigitaltools.app.login.LoginViewModel_HiltModules;
import com.fpt.fptdigitaltools.app.scan.ScanActivity_GeneratedInjector;
import com.fpt.fptdigitaltools.app.scan.ScanViewModel_HiltModules;
import com.fpt.fptdigitaltools.app.scan.fragment.CameraPermissionFragment_GeneratedInjector;
import com.fpt.fptdigitaltools.di.ApiModule;
import com.fpt.fptdigitaltools.di.AuthenticationModule;
import com.fpt.fptdigitaltools.di.CareLibModule;
import com.fpt.fptdigitaltools.di.RepositoryModule;
import com.fpt.fptdigitaltools.di.SecurityModule;
import com.fpt.fptdigitaltools.di.WorkerModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components and holds no state.
 */
public final class FptDigitalToolsApp_HiltComponents {
  /**
   * Private so the holder is never instantiated, since every member is a static class or an
   * interface.
   */
  private FptDigitalToolsApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC becomes a child of the application component and
   * its Builder can be injected there.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the builder under Hilt's generic ActivityRetainedComponentBuilder type, which the
     * retained-component manager requests through SingletonC's entry point; without it that
     * manager has no way to create the component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each ServiceC hangs directly off the application component,
   * outside the activity branch.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager obtain the builder by the generic type without naming ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a ViewC created for a view in an activity inherits that activity's
   * bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Requested by ViewComponentManager through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built under a retained component and
   * shares its scoped objects.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Reached through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, making each fragment component a child of its host activity's
   * component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Requested by FragmentComponentManager through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC sits beside the activity
   * component and cannot reach activity-level bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Requested by HiltViewModelFactory when it has to build a ViewModel component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created with a fragment context get bindings from both the
   * fragment and its activity.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Requested through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Implements one injector interface per activity type, giving each of the six listed activities
   * an inject method here; an activity type absent from that list has none. The two wrapper
   * modules supply activity-level bindings and the default ViewModel factory, and the entry points
   * let Hilt pull that factory and the fragment and view builders out of a built ActivityC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements CheckerActivity_GeneratedInjector,
      ConversionActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      DongleDetailActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends Hilt's ActivityComponentBuilder so ActivityCBuilderModule can bind it and callers
    // never name ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The KeyModule entries register the keys of the six ViewModel types here, one level above
   * ViewModelC, so the ViewModel factory can tell whether a requested class is one it should build
   * before any ViewModelC exists. Scoped bindings are created once per instance of this component,
   * which Hilt keeps across configuration changes; the lifecycle module and entry point expose
   * that retained lifecycle to its manager.
   */
  @Subcomponent(
      modules = {
          CheckerViewModel_HiltModules.KeyModule.class,
          ConversionViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DongleDetailViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder so the binding in ActivityRetainedCBuilderModule
    // can expose it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The BindsModule entries say how to create the same six ViewModel types whose keys
   * ActivityRetainedC registers, so adding a ViewModel type touches both lists.
   * HiltViewModelFactory reads these creation bindings from a built ViewModelC through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          CheckerViewModel_HiltModules.BindsModule.class,
          ConversionViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DongleDetailViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder for the binding in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements an injector for each of the fifteen listed fragment types across the conversion,
   * dashboard, dongle-detail and scan screens. They all share this one component type, and each
   * instance is built under its host activity's ActivityC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AskTmdDisassociationFragment_GeneratedInjector,
      CheckingPrerequisitesFragment_GeneratedInjector,
      DisconnectingDongleFragment_GeneratedInjector,
      LocationPermissionFragment_GeneratedInjector,
      ProcedureFragment_GeneratedInjector,
      RetryAuthenticationPinFragment_GeneratedInjector,
      SearchForDongleFragment_GeneratedInjector,
      SendingReportFragment_GeneratedInjector,
      TmdDisassociationCompletedFragment_GeneratedInjector,
      TmdDisassociationInProgressFragment_GeneratedInjector,
      TransitionCompletedFragment_GeneratedInjector,
      TransitionFailedFragment_GeneratedInjector,
      ChangeWarningFragment_GeneratedInjector,
      AskAuthenticationPinFragment_GeneratedInjector,
      CameraPermissionFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends FragmentComponentBuilder for the binding in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules, so a ViewC offers only what it inherits from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder for the binding in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs no modules, so it offers only bindings inherited from FragmentC, ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder for the binding in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules, so services see only application-wide bindings from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder for the binding in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          AuthenticationModule.class,
          CareLibModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class,
          SecurityModule.class,
          WorkerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FptDigitalToolsApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
