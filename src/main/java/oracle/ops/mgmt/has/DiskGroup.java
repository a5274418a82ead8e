/*
 * Holds one disk group built from native results: its name, the paths of its member disks, and its
 * size, free space, redundancy and two compatibility strings. DiskGroupNativeResult calls the
 * protected constructor and setters as data arrives. ClusterUtil.getUsableDiskGroups reads
 * getDisks to test each path for read and write access.
 */
package oracle.ops.mgmt.has;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;

public class DiskGroup{
    
    private String m_dgname;
    private int m_dgsize;
    private int m_freespace;
    private String m_redundancy;
    private String m_asmcompatibility;
    private String m_dbcompatibility;
    private List<String> m_disks = new ArrayList<>();
    
    /**
     * Seeds the disk list with the varargs in order; with none given it starts empty, and the
     * other fields stay null or 0 until their setters run.
     */
    protected DiskGroup(String dgName, String ...disks){
        m_dgname = dgName;
        for(String disk: disks){
            m_disks.add(disk);
        }
        Trace.out("DiskGroup %s created", dgName);
    }
    
    protected void addDisk(String disk){
        m_disks.add(disk);
    }
    
    protected void setDBCompatibility(String dbCompatibilty){
        m_dbcompatibility = dbCompatibilty;
    }
    
    protected void setASMCompatibilty(String asmCompatibility){
        m_asmcompatibility = asmCompatibility;
    }
    
    protected void setRedundancy(String redundancy){
        m_redundancy = redundancy;
    }
    
    protected void setFreeSpace(int dgFreeSpace){
        m_freespace = dgFreeSpace;
    }
    
    protected void setSize(int dgSize){
        m_dgsize = dgSize;
    }
    
    public String getName(){
        return m_dgname;
    }
    
    public long getSize(){
        return m_dgsize;
    }
    
    public long getFreeSpace(){
        return m_freespace;
    }
    
    public String getRedundancy(){
        return m_redundancy;
    }
    
    public String getASMCompatibility(){
        return m_asmcompatibility;
    }   
    
    public String getDBCompatibility(){
        return m_dbcompatibility;
    }
    
    /**
     * Returns the internal list itself, not a copy.
     */
    public List<String> getDisks(){
        return m_disks;
    }
}
