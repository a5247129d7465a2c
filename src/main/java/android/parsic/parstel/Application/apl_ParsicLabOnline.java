/*
 * Keeps session-wide state in one Application object: the lab user, the selected lab, department
 * and control panel item, the current patient and patient list, a location, and the pre-admit
 * request and admit result. Each value is a plain field with a getter and setter and is null until
 * set. There is no copying, validation or synchronization, so a setter call replaces what every
 * later getter returns. Values are held only in memory.
 */
package android.parsic.parstel.Application;

import android.app.Application;
import android.location.Location;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_ControlPanelItem;
import android.parsic.parstel.Classes.Cls_Department;
import android.parsic.parstel.Classes.Cls_HomeSampling_AdmitResult;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_Patient;
import android.parsic.parstel.Classes.Cls_RequestPreAdmit;
import android.parsic.parstel.Vectors.Vector_Patient;

public class apl_ParsicLabOnline extends Application {
    private Cls_LabUser User;
    private Cls_AndroidLab SelectedLab;
    private Cls_ControlPanelItem CpItem;
    private Cls_Patient Patient; //current patient
    private Vector_Patient Patientlist;
    private Cls_Department SelectedDep;
    private Location MyCurlocation;
    private Cls_RequestPreAdmit MyPreAdmit;
    private Cls_HomeSampling_AdmitResult MyAdmitResult;

/**
 * Android creates the Application through this public no-arg constructor. It sets nothing, so
 * every field starts as null.
 */
public apl_ParsicLabOnline()
{

}

 public Cls_AndroidLab  getSelectedLab()
 {
return SelectedLab;
 }
    public void  setSelectedLab( Cls_AndroidLab obj)
    {
        SelectedLab=obj;
    }
    /**
     * Paired with setUser, not with a setLabUser.
     */
    public Cls_LabUser  getLabUser()
    {
        return User;
    }
    public void  setUser( Cls_LabUser obj)
    {
        User=obj;
    }
    public Cls_ControlPanelItem getCpItem()
    {
        return CpItem;
    }
    public void setCpItem(Cls_ControlPanelItem obj)
    {
        CpItem=obj;
    }

    /**
     * Paired with setPatient; the two names differ in the case of the p.
     */
    public Cls_Patient getpatient()
    {
        return this.Patient;
    }

    public void setPatient(Cls_Patient obj)
    {
        this.Patient=obj;
    }
    /**
     * Returns the held Vector_Patient itself, so any change a caller makes to it is seen by every
     * other caller.
     */
    public Vector_Patient getPatientList()
    {
        return this.Patientlist;
    }

    public void setPatientList(Vector_Patient obj)
    {
        this.Patientlist=obj;
    }

    public Cls_Department getSelectedDep()
    {
        return this.SelectedDep;
    }

    public void setSelectedDep(Cls_Department obj)
    {
        this.SelectedDep=obj;
    }
    /**
     * Paired with setMyLocation; the two names differ in case.
     */
    public Location getMylocation()
    {
        return this.MyCurlocation;
    }

    public void setMyLocation(Location obj)
    {
        this.MyCurlocation=obj;
    }

    public Cls_RequestPreAdmit getMyPreAdmit()
    {
        return  this.MyPreAdmit;
    }
    public void setMyPreAdmit(Cls_RequestPreAdmit obj)
    {
        this.MyPreAdmit=obj;
    }

    public  Cls_HomeSampling_AdmitResult getMyAdmitResult()
    {
        return this.MyAdmitResult;
    }

    public void setMyAdmitResult(Cls_HomeSampling_AdmitResult obj)
    {
        this.MyAdmitResult=obj;
    }

}
