/*
 * Collects the disk groups reported by the native getDiskGroups call, keyed by group name,
 * alongside the status inherited from HASNativeResult.
 */
package oracle.ops.mgmt.has;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

class DiskGroupNativeResult extends HASNativeResult {
    HashMap<String,DiskGroup> diskGroups;

    public DiskGroupNativeResult() {
        super();
        diskGroups = new HashMap<>();
    }
    
    /**
     * The first disk for a name creates its group; later disks are appended, so a repeated disk is
     * listed twice.
     */
    protected void addDisk(String disk, String dgName){
        if(diskGroups.containsKey(dgName)){
            diskGroups.get(dgName).addDisk(disk);
        }else{
            diskGroups.put(dgName, new DiskGroup(dgName,disk));
        }
    }
    
    /**
     * Attributes for a name with no disks yet are dropped.
     */
    protected void setDGAttributes(String dgname, int size, int freespace, String redundancy,String asmcompatibility,String dbcompatibility){
        if(diskGroups.containsKey(dgname)){
            DiskGroup dg = diskGroups.get(dgname);
            dg.setSize(size);
            dg.setFreeSpace(freespace);
            dg.setRedundancy(redundancy);
            dg.setASMCompatibilty(asmcompatibility);
            dg.setDBCompatibility(dbcompatibility);
        }
    }
    
    
    /**
     * Copies the map's values into a new list, in no fixed order.
     */
    protected List<DiskGroup> getDiskgroups() {
        return diskGroups.values().stream().collect(Collectors.toList());
    }
}
